/* Stand-in for the AndEngine engine: makes Music from an asset that must exist. */
package org.andengine.audio.music;

import android.content.Context;
import java.io.IOException;

public class MusicFactory {
    private static String sBase = "";

    public static void setAssetBasePath(String path) { sBase = path; }

    public static Music createMusicFromAsset(MusicManager manager, Context context, String name) throws IOException {
        context.getAssets().open(sBase + name).close();
        return new Music();
    }
}
