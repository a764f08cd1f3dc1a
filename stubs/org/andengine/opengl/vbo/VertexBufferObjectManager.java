/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.opengl.vbo;

/** Would hold the GPU buffers of the shapes; there are none here. */
public class VertexBufferObjectManager {
}
