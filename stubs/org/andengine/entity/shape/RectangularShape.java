/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/** An entity with a size, scaled about its centre; the base of sprites, rectangles and text. */
public abstract class RectangularShape extends Entity implements IAreaShape {
	private float mWidth, mHeight;

	protected RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public float getWidthScaled() {
		return mWidth * getScaleX();
	}

	@Override
	public float getHeightScaled() {
		return mHeight * getScaleY();
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		final float[] offset = getParentOffset();
		return new float[] { offset[0] + getX() + mWidth / 2, offset[1] + getY() + mHeight / 2 };
	}

	/** Left, top, right and bottom of the scaled bounds in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] center = getSceneCenterCoordinates();
		final float halfWidth = getWidthScaled() / 2, halfHeight = getHeightScaled() / 2;
		return new float[] { center[0] - halfWidth, center[1] - halfHeight, center[0] + halfWidth, center[1] + halfHeight };
	}

	@Override
	public boolean contains(float pSceneX, float pSceneY) {
		final float[] bounds = getSceneBounds();
		return pSceneX >= bounds[0] && pSceneX <= bounds[2] && pSceneY >= bounds[1] && pSceneY <= bounds[3];
	}

	@Override
	public boolean collidesWith(IAreaShape pOtherShape) {
		final float[] a = getSceneBounds(), b = ((RectangularShape) pOtherShape).getSceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
