/* Stand-in for the AndEngine engine: the texture manager handed to atlases. */
package org.andengine.opengl.texture;

public class TextureManager { }
