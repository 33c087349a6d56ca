/* Stand-in for the AndEngine engine: an atlas whose build packs nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    public BuildableBitmapTextureAtlas(TextureManager manager, int width, int height, TextureOptions options) {
        super(manager, width, height, options);
    }

    /**
     * Does nothing here; AndEngine packs the added sources and may throw
     * TextureAtlasBuilderException.
     */
    public void build(ITextureAtlasBuilder<?, ?> builder) throws ITextureAtlasBuilder.TextureAtlasBuilderException { }
}
