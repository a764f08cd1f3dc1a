/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.input.sensor.acceleration;

/** The accelerometer's reading along the device's axes, in m/s². */
public class AccelerationData {
	private final float mX, mY, mZ;

	public AccelerationData(float pX, float pY, float pZ) {
		mX = pX;
		mY = pY;
		mZ = pZ;
	}

	public float getX() {
		return mX;
	}
}
