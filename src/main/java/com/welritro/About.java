/*
 * Builds the about scene: the menu background stretched over the whole camera, the logo centred on
 * it and a Back button in the lower-left corner. Lifting a finger from Back swaps the engine's
 * scene for a newly built main menu.
 */
package com.welritro;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * About screen: the menu background, the logo and a Back button that returns to a new main menu.
 */
public class About {

	private Main base;

	private MenuTextures menuTextures;

	public Scene scene;

	private Sprite ButtonBack;

	public About(Main base, MenuTextures menuTextures) {
		this.base = base;
		this.menuTextures = menuTextures;
		scene = new Scene();

		Sprite btnBackground = new Sprite(0, 0, this.menuTextures.mBackgroundRegion, base.getVertexBufferObjectManager());
		btnBackground.setSize(Main.CAMERA_WIDTH, Main.CAMERA_HEIGHT);
		scene.attachChild(btnBackground);

		Sprite logo = new Sprite(Main.CAMERA_WIDTH / 2 - this.menuTextures.mLogo.getWidth() / 2,
				Main.CAMERA_HEIGHT / 2 - this.menuTextures.mLogo.getHeight() / 2,
				this.menuTextures.mLogo, base.getVertexBufferObjectManager());
		scene.attachChild(logo);

		// The button sits 10 px in from the left and bottom edges; y subtracts the button's height
		// so that its bottom edge, not its top, lands 10 px above the camera's bottom.
		ButtonBack = new Sprite(10, Main.CAMERA_HEIGHT - this.menuTextures.mBtnBack2Region.getHeight() - 10,
				this.menuTextures.mBtnBack2Region, base.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// As in Options, Back makes a fresh MainMenu the engine scene.
					About.this.base.mainMenu = new MainMenu(About.this.base, About.this.menuTextures);
					About.this.base.getEngine().getScene().clearChildScene();
					// This reads the menu just stored in base.mainMenu, so the assignment above
					// has to come first.
					About.this.base.getEngine().setScene(About.this.base.mainMenu.scene);
				}
				// Every touch phase is consumed, so down and move events on Back go no further;
				// only the up event acts.
				return true;
			}
		};
		scene.attachChild(ButtonBack);
		scene.registerTouchArea(ButtonBack);
	}
}
