/* Stand-in for the AndEngine engine: makes a Font from a font asset that must exist. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import java.io.IOException;
import org.andengine.opengl.texture.ITexture;

public class FontFactory {
    private static String sBase = "";

    public static void setAssetBasePath(String path) { sBase = path; }

    public static Font createFromAsset(FontManager manager, ITexture texture, AssetManager assets, String name,
            float size, boolean antialias, int color) {
        try {
            assets.open(sBase + name).close();
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing font asset " + sBase + name, e);
        }
        return new Font(texture, size);
    }
}
