/* Stand-in for the AndEngine engine: GL state; there is no renderer, so it does nothing. */
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() { }
}
