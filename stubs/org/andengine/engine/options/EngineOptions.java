/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
		mWakeLockOptions = pWakeLockOptions;
		return this;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	/**
	 * Only stored here; AndEngine creates its music and sound managers only when these flags are
	 * set, while this stub's Engine always makes a music manager.
	 */
	public static class AudioOptions {
		private boolean mNeedsMusic, mNeedsSound;

		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
			return this;
		}
	}

	public static class TouchOptions {
		private boolean mNeedsMultiTouch;

		public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
			mNeedsMultiTouch = pNeedsMultiTouch;
			return this;
		}
	}
}
