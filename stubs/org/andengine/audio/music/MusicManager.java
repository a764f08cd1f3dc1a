/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.audio.music;

/** Would pause and resume all tracks with the game; there is no audio device here. */
public class MusicManager {
}
