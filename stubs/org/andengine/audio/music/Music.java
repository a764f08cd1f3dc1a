/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.audio.music;

/** A track: keeps its playing, paused and looping state, as there is no audio device to play it. */
public class Music {
	private boolean mPlaying, mPaused, mLooping;

	Music() {
	}

	public void play() {
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
