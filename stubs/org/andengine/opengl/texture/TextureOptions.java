/* Stand-in for the AndEngine engine: texture filtering choices (recorded only). */
package org.andengine.opengl.texture;

public enum TextureOptions { BILINEAR, NEAREST_PREMULTIPLYALPHA }
