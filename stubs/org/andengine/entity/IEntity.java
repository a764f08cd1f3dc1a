/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	float getScaleX();

	void setScale(float pScale);

	/** The entity's centre in the coordinates of the scene it is attached to. */
	float[] getSceneCenterCoordinates();
}
