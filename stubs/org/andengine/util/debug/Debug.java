/* Stand-in for the AndEngine engine: debug logging through android.util.Log. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e(String message) { Log.e("AndEngine", message); }
}
