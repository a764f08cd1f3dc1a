/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.entity.scene.background;

/** Only named by a field of the game, never built. */
public class RepeatingSpriteBackground extends Background {
	private RepeatingSpriteBackground() {
		super(0, 0, 0);
	}
}
