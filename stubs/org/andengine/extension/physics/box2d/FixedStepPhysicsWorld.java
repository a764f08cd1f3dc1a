/* Stand-in for the AndEngine Box2D extension (no registry serves it), handing on to libGDX's Box2D; written from this game's calls. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** A physics world that steps in fixed slices of time, as many as the elapsed time holds. */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsAccumulated;

	public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	protected void step(float pSeconds) {
		mSecondsAccumulated += pSeconds;
		while (mSecondsAccumulated >= mTimeStep) {
			mSecondsAccumulated -= mTimeStep;
			super.step(mTimeStep);
		}
	}
}
