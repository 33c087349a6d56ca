/* Stand-in for the AndEngine engine: a font of one size on its own texture. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final ITexture mTexture;
    private final float mSize;

    public Font(ITexture texture, float size) { mTexture = texture; mSize = size; }

    public void load() { mTexture.load(); }
    public float getSize() { return mSize; }
}
