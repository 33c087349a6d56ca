/* Stand-in for the AndEngine engine: an atlas packing strategy and its checked failure. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, A> {
    class TextureAtlasBuilderException extends Exception { }
}
