/* Stand-in for the AndEngine engine: a region of an atlas; a plain one is a single tile. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITiledTextureRegion {
    private final ITexture mTexture;
    private final float mTileWidth, mTileHeight;

    public TextureRegion(ITexture texture, float tileWidth, float tileHeight) {
        mTexture = texture;
        mTileWidth = tileWidth;
        mTileHeight = tileHeight;
    }

    public float getWidth() { return mTileWidth; }
    public float getHeight() { return mTileHeight; }
    public ITexture getTexture() { return mTexture; }
}
