/* Stand-in for the AndEngine engine: a texture atlas that records whether it is loaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
    private boolean mLoaded;

    public BitmapTextureAtlas(TextureManager manager, int width, int height, TextureOptions options) { }

    public void load() { mLoaded = true; }
    public void unload() { mLoaded = false; }
    public boolean isLoadedToHardware() { return mLoaded; }
}
