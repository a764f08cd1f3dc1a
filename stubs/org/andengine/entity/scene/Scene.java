/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of a scene tree, with a background, touch areas and an optional child scene shown over
 * it. A touch goes to the child scene first, then to the touch areas, the last registered first.
 */
public class Scene extends Entity {
	private final List<IAreaShape> mTouchAreas = new ArrayList<IAreaShape>();
	private final Map<Integer, IAreaShape> mBoundTouchAreas = new HashMap<Integer, IAreaShape>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Scene mChildScene;
	private Background mBackground;

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public void registerTouchArea(IAreaShape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mBoundTouchAreas.clear();
	}

	/** With binding on, the moves and the release of a touch go to the area that took its down. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Offers a touch in this scene's coordinates; returns whether something took it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final Integer pointer = pSceneTouchEvent.getPointerID();
		if (!pSceneTouchEvent.isActionDown()) {
			final IAreaShape bound = pSceneTouchEvent.isActionMove() ? mBoundTouchAreas.get(pointer) : mBoundTouchAreas.remove(pointer);
			if (bound != null) {
				touchArea(bound, pSceneTouchEvent);
				return true;
			}
		}
		final List<IAreaShape> areas = new ArrayList<IAreaShape>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final IAreaShape area = areas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(area, pSceneTouchEvent)) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					mBoundTouchAreas.put(pointer, area);
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touchArea(IAreaShape pArea, TouchEvent pSceneTouchEvent) {
		final float[] center = pArea.getSceneCenterCoordinates();
		// Local coordinates here ignore rotation and scale; AndEngine converts them through the
		// shape's full transform.
		return pArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - center[0] + pArea.getWidth() / 2, pSceneTouchEvent.getY() - center[1] + pArea.getHeight() / 2);
	}
}
