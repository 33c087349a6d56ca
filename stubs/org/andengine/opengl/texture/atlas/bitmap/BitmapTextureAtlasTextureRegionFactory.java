/* Stand-in for the AndEngine engine: regions sized from the image assets' real dimensions. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sBase = "";

    public static void setAssetBasePath(String path) { sBase = path; }

    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String name, int x, int y) {
        // x and y are ignored and the atlas size is never checked; AndEngine places the image
        // there and throws when it does not fit.
        return createTiledFromAsset(atlas, context, name, 1, 1);
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String name) {
        return createTiledFromAsset(atlas, context, name, 1, 1);
    }

    public static TextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String name, int cols, int rows) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(sBase + name)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing image asset " + sBase + name, e);
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IllegalArgumentException("Unreadable image asset " + sBase + name);
        return new TextureRegion(atlas, (float) o.outWidth / cols, (float) o.outHeight / rows);
    }
}
