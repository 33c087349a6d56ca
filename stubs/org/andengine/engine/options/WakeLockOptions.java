/* Stand-in for the AndEngine engine: keep-the-screen-on choices. */
package org.andengine.engine.options;

public enum WakeLockOptions { SCREEN_ON }
