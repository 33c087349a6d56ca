/* Stand-in for the AndEngine engine: a texture that is loaded or not. */
package org.andengine.opengl.texture;

public interface ITexture {
    void load();
    boolean isLoadedToHardware();
}
