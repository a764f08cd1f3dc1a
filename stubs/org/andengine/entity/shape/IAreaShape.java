/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

/** A rectangular shape: something to touch, to collide with and to join to a physics body. */
public interface IAreaShape extends IEntity {
	float getWidth();

	float getHeight();

	float getWidthScaled();

	float getHeightScaled();

	float getRotation();

	void setRotation(float pRotation);

	/** Whether a point in scene coordinates lies in the shape's scaled bounds. */
	boolean contains(float pSceneX, float pSceneY);

	boolean collidesWith(IAreaShape pOtherShape);

	/** A touch inside the shape when it is a scene's touch area; true ends the touch's way. */
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
