/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/** An engine ticking at most the given number of frames a second. */
public class LimitedFPSEngine extends Engine {
	/**
	 * Ticks just as the base engine does here; in AndEngine only this subclass caps the frame
	 * rate.
	 */
	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
