/* Stand-in for the AndEngine engine: the screen orientations the game asks for. */
package org.andengine.engine.options;

public enum ScreenOrientation { LANDSCAPE_FIXED }
