/* Stand-in for the AndEngine engine: makes a Sound from an asset that must exist. */
package org.andengine.audio.sound;

import android.content.Context;
import java.io.IOException;

public class SoundFactory {
    private static String sBase = "";

    public static void setAssetBasePath(String path) { sBase = path; }

    public static Sound createSoundFromAsset(SoundManager manager, Context context, String name) throws IOException {
        context.getAssets().open(sBase + name).close();
        return new Sound();
    }
}
