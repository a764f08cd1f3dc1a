/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.engine.camera;

/** A camera whose centre is kept so that the view stays inside its bounds. */
public class BoundCamera extends Camera {
	private float mBoundsXMin, mBoundsXMax, mBoundsYMin, mBoundsYMax;

	public BoundCamera(float pX, float pY, float pWidth, float pHeight, float pBoundsXMin, float pBoundsXMax, float pBoundsYMin, float pBoundsYMax) {
		super(pX, pY, pWidth, pHeight);
		setBounds(pBoundsXMin, pBoundsYMin, pBoundsXMax, pBoundsYMax);
	}

	public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		super.setCenter(bound(pCenterX, mBoundsXMin, mBoundsXMax, getWidth()), bound(pCenterY, mBoundsYMin, mBoundsYMax, getHeight()));
	}

	private static float bound(float pCenter, float pMin, float pMax, float pSize) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}
}
