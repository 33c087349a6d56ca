/* Stand-in for the AndEngine engine: the buffer manager handed to every drawable. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager { }
