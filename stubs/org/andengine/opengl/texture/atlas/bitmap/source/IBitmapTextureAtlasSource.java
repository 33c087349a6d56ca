/* Stand-in for the AndEngine engine: the source type named in the atlas builder's generics. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource { }
