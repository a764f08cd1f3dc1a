/*
 * Keeps a reference to Main and can empty a scene of children, modifiers, touch areas and update
 * handlers; SetScene only empties its second argument.
 */
package com.welritro;

import org.andengine.entity.scene.Scene;

public class SceneManager {
	
	public Scene currentScene;
	private Main mMain;
	
	public SceneManager(Main pMain){
		mMain=pMain;
	}
	
	public void SetScene(Scene pScene, Scene pClearScene){
		ClearScene(pClearScene);
		
	}
	
	private void ClearScene(Scene pScene){
		pScene.detachChildren();
		pScene.clearEntityModifiers();
		pScene.clearTouchAreas();
		pScene.clearUpdateHandlers();
		System.gc();
	}

}
