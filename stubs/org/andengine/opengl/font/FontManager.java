/* Stand-in for the AndEngine engine: the font manager handed to FontFactory. */
package org.andengine.opengl.font;

public class FontManager { }
