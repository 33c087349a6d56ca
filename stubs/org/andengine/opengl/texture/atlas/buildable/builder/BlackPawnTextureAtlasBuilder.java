/* Stand-in for the AndEngine engine: the packing strategy the game names; it packs nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, A> implements ITextureAtlasBuilder<S, A> {
    public BlackPawnTextureAtlasBuilder(int border, int spacing, int padding) { }
}
