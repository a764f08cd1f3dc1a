/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.opengl.texture;

/** Would upload textures to the GPU; there is none here. */
public class TextureManager {
}
