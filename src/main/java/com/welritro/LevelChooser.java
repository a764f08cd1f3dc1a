/*
 * Builds the level-selection screen: a white scene with a background, a grid of thirty level
 * tiles, a store-link panel, navigation buttons and a slide-in tutorial card. The constructor asks
 * GetUnlockedLevels how many tiles to make playable and uses GetEntity to put each tile into one
 * of three page containers. Tapping an unlocked tile starts a one-second timer that calls
 * ClearScene and then loads that level through MenuTextures. The right and left buttons share the
 * page field to slide between the first grid page and the store panel.
 */
package com.welritro;

import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseQuadIn;

public class LevelChooser {
	
	/**
	 * Current page: 0 shows the first grid container, 1 shows the store panel. Only the right and
	 * left button handlers read or change it.
	 */
	private int page = 0;
	private Main base;
	private Sprite ButtonBack;
	private Sprite ButtonTutorial;
	private Sprite Tutorial;
	/**
	 * Three page containers. Tiles 1–10 go to index 0, 11–20 to 1 and 21–30 to 2, as chosen by
	 * GetEntity.
	 */
	private Entity entity[];
	private MenuTextures menuTextures;
	public Scene scene;
	public int level;
	
	public LevelChooser(final Main m,MenuTextures t) {
		this.menuTextures = t;
		this.base = m;
		// Drops the main menu reference. The back button builds a fresh MainMenu instead of
		// reusing an old one.
		base.mainMenu = null;
		this.scene = new Scene();
		this.scene.setBackground(new Background(1f,1f,1f));
		int levels = 30;
		int all = GetUnlockedLevels();
		Sprite background = new Sprite(0, 0,menuTextures.mBackgroundRegion,base.getVertexBufferObjectManager());
		background.setSize(Main.CAMERA_WIDTH, Main.CAMERA_HEIGHT);
		scene.attachChild(background);
		this.entity = new Entity[3];
		entity[0] = new Entity(0,70);
		entity[1] = new Entity(-Main.CAMERA_WIDTH,70);
		entity[2] = new Entity(-Main.CAMERA_WIDTH,70);
		// Starts just past the right screen edge and is only moved on screen by the right button.
		// A press opens the store listing through an ACTION_VIEW intent.
		final Sprite unlockLevels = new Sprite(Main.CAMERA_WIDTH, ((Main.CAMERA_HEIGHT)/2)-(menuTextures.btnFull.getHeight()/2), menuTextures.btnFull, base.getVertexBufferObjectManager()){
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					String url = "market://details?id=com.truckdelivery";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					base.startActivity(i);
				}
				return true;
			}
		};
		int k = 0;
		// Each pass of the 2×5 loops lays out ten tiles, so three passes fill the thirty levels. k
		// runs across all passes, and the container changes every ten tiles.
		while (k<levels)
		{
			for (int c = 0; c < 2; c++){
				for (int n = 0; n <5 ; n++){
					// Only the first `all` tiles in order are playable. With levels 2 and 3
					// marked, all is 3, so tiles 1–3 are open and 4–30 are locked.
					if (k<all){
					final int index = k;
					// Column x is CAMERA_WIDTH/2 − 326 + n·148. With width 800 that gives 74, 222,
					// 370, 518 and 666. Row y is 40 or 188 inside a container placed at y = 70.
					Sprite tempLevel = new Sprite((Main.CAMERA_WIDTH/2) - 326 + n * (128+20),40+ c * (128+20), menuTextures.mLevel, base.getVertexBufferObjectManager()){
						public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
							if (pSceneTouchEvent.isActionDown()){
								// The one-shot one-second timer lets the press finish before the
								// scene is torn down. Inside it, ClearScene runs before the level
								// loads, so the chooser's sprites and handlers, including this
								// timer, are gone first.
								scene.registerUpdateHandler(new TimerHandler(1,false,new ITimerCallback()
								{
									public void onTimePassed(final TimerHandler pTimerHandler)
									{
										ClearScene();
										menuTextures.sBackgroundMenu.pause();
										menuTextures.LoadLevel(index);
										menuTextures.levels[index].loadMain();
									}
								}));
							}
							return true;
						}
					};
						// The star image is picked by the stored star count for the 1-based level
						// number k+1. This count is used directly as an index into
						// menuTextures.Stars.
						Sprite stars = new Sprite((Main.CAMERA_WIDTH/2) - 326 + n * (128+20),100+ c * (128+20),menuTextures.Stars[Main.db.getStars(k+1)] , base.getVertexBufferObjectManager());
						stars.setScale(2);
						tempLevel.setScale(2);
						Text tempText = new Text(tempLevel.getX() + tempLevel.getWidth()/2 - 20, tempLevel.getY() + tempLevel.getHeight()/2 - 30, menuTextures.mFontStroke, Integer.toString(k+1), base.getVertexBufferObjectManager());
						// Labels from "10" upward have two digits, so they are moved 15 units
						// further left to stay centred.
						if (k>=9){
							tempText.setPosition(tempText.getX()-15, tempText.getY());
						}
					scene.registerTouchArea(tempLevel);
					entity[GetEntity(index)].attachChild(tempLevel);
					entity[GetEntity(index)].attachChild(tempText);
					entity[GetEntity(index)].attachChild(stars);
					}
					else
					{
						Sprite tempLevel = new Sprite((Main.CAMERA_WIDTH/2) - 326 + n * (128+20),40+ c * (128+20), menuTextures.mLevelLocked, base.getVertexBufferObjectManager());
						tempLevel.setScale(2);
						entity[GetEntity(k)].attachChild(tempLevel);
					}
					k++;
				}
			}
		}
		// Only the first ten tiles start visible. Nothing here makes the other two containers
		// visible.
		entity[1].setVisible(false);
		entity[2].setVisible(false);
		unlockLevels.setVisible(true);
		this.ButtonBack 	= new Sprite(10, Main.CAMERA_HEIGHT - menuTextures.mBtnBack2Region.getHeight() - 10, menuTextures.mBtnBack2Region,base.getVertexBufferObjectManager()) 
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionUp())
				{
						// A new MainMenu is built on release and made the engine's scene.
						base.mainMenu = new MainMenu(base,menuTextures);
						base.getEngine().getScene().clearChildScene();
						base.getEngine().setScene(base.mainMenu.scene);
				}
				return true;
			};
		};
		this.scene.attachChild(ButtonBack);
		final Sprite ButtonRight = new Sprite(Main.CAMERA_WIDTH - menuTextures.ButtonRight.getWidth() - 20, Main.CAMERA_HEIGHT - menuTextures.ButtonRight.getHeight() - 20, menuTextures.ButtonRight, base.getVertexBufferObjectManager()){
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionUp()){
					switch (page){
						case 0: {
							// Slides the grid off to the left while the store panel eases in from
							// the right edge to the horizontal centre, both over 0.7 s. After
							// that, only the left button responds.
							entity[0].registerEntityModifier(new MoveModifier(0.7f, entity[0].getX(), -Main.CAMERA_WIDTH, entity[0].getY(), entity[0].getY(),EaseQuadIn.getInstance()));
							unlockLevels.registerEntityModifier(new MoveModifier(0.7f, Main.CAMERA_WIDTH, (Main.CAMERA_WIDTH/2)-(menuTextures.btnFull.getWidth()/2), unlockLevels.getY(), unlockLevels.getY(),EaseQuadIn.getInstance()));
							page = 1;
						} default: break;
					}
				}
				return true;
			}
		};
		ButtonRight.setScale(1.3f);
		this.scene.attachChild(ButtonRight);
		final Sprite ButtonLeft = new Sprite(ButtonRight.getX() - menuTextures.ButtonLeft.getWidth() - 20, Main.CAMERA_HEIGHT -menuTextures.ButtonLeft.getHeight() -  20, menuTextures.ButtonLeft, base.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionUp()){
					switch (page){
						case 1:{
							// Reverses the right button's slide. The grid always starts from
							// −CAMERA_WIDTH here, matching where the right button left it.
							unlockLevels.registerEntityModifier(new MoveModifier(0.7f,(Main.CAMERA_WIDTH/2)-(menuTextures.btnFull.getWidth()/2), Main.CAMERA_WIDTH, unlockLevels.getY(), unlockLevels.getY(), EaseQuadIn.getInstance()));
							entity[0].registerEntityModifier(new MoveModifier(0.7f,-Main.CAMERA_WIDTH, 0, entity[0].getY(), entity[0].getY(), EaseQuadIn.getInstance()));
							page = 0;
						} default: break;
					}
				}
				return true;
			}
		};
		ButtonLeft.setScale(1.3f);
		this.scene.attachChild(ButtonLeft);
		ButtonTutorial = new Sprite((Main.CAMERA_WIDTH/2) - menuTextures.mBtnTutorialRegion.getWidth()/2 , Main.CAMERA_HEIGHT - 10 - menuTextures.mBtnTutorialRegion.getHeight()  , menuTextures.mBtnTutorialRegion, base.getVertexBufferObjectManager()){
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// Moves the tutorial card from wherever it is now to the centre of the screen.
				if (pSceneTouchEvent.isActionUp())
					Tutorial.registerEntityModifier(new MoveModifier(0.7f,Tutorial.getX(), Main.CAMERA_WIDTH/2-menuTextures.mTutorial.getWidth()/2, Tutorial.getY(), Main.CAMERA_HEIGHT/2 - menuTextures.mTutorial.getHeight()/2, EaseQuadIn.getInstance()));
				return true;
			}
		};
		scene.attachChild(ButtonTutorial);
		// Starts one screen height above the view. Tapping it drops it to y = CAMERA_HEIGHT, below
		// the screen, and the tutorial button later pulls it back from there to the centre.
		Tutorial = new Sprite(Main.CAMERA_WIDTH/2-menuTextures.mTutorial.getWidth()/2, -Main.CAMERA_HEIGHT, menuTextures.mTutorial, base.getVertexBufferObjectManager()){
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionUp())
					Tutorial.registerEntityModifier(new MoveModifier(0.7f, Main.CAMERA_WIDTH/2-menuTextures.mTutorial.getWidth()/2, Main.CAMERA_WIDTH/2-menuTextures.mTutorial.getWidth()/2, Main.CAMERA_HEIGHT/2 - menuTextures.mTutorial.getHeight()/2,   Main.CAMERA_HEIGHT, EaseQuadIn.getInstance()));
				return true;
			}
		};
		// Starts the menu music only if it is not already playing, so coming back from the main
		// menu does not restart it.
		if (!menuTextures.sBackgroundMenu.isPlaying())
			menuTextures.sBackgroundMenu.play();
		scene.attachChild(entity[0]);
		scene.attachChild(entity[1]);
		scene.attachChild(entity[2]);
		scene.attachChild(unlockLevels);
		// Attached last, so the tutorial card is drawn over the grid, the panel and the buttons.
		scene.attachChild(Tutorial);
		scene.registerTouchArea(ButtonBack);
		scene.registerTouchArea(ButtonTutorial);
		scene.registerTouchArea(unlockLevels);
		scene.registerTouchArea(Tutorial);
		scene.registerTouchArea(ButtonLeft);
		scene.registerTouchArea(ButtonRight);
		// Binds each touch to the area that received its ACTION_DOWN, so the matching ACTION_UP
		// reaches the same button even if the finger has moved.
		this.scene.setTouchAreaBindingOnActionDownEnabled(true);
	}
	/**
	 * Maps a 0-based tile index to its page container: 0–9 give 0, 10–19 give 1, and anything else
	 * gives 2. For example, 15 gives 1.
	 */
	private int GetEntity(int level){
		int res;
		if (level<10)
			res = 0;
		else
			if (level>=10 && level <20)
				res = 1;
			else
				res = 2;
		return res;
	}
	/**
	 * Counts unlocked levels. Level 1 always counts, and each level 2…levels.length stored as "1"
	 * adds one. It returns a count, not the highest unlocked number.
	 */
	public int GetUnlockedLevels(){
		int res = 1;
		for (int i=1;i<menuTextures.levels.length+1; i++){
			if (Main.db.getLevel(i).equals("1") && i!=1) res++;
		}
		return res;
	}
	/**
	 * Empties the scene of children, touch areas, modifiers and update handlers before a level
	 * replaces it, then suggests a garbage collection.
	 */
	public void ClearScene(){
		this.scene.detachChildren();
		this.scene.clearTouchAreas();
		this.scene.clearEntityModifiers();
		this.scene.clearUpdateHandlers();
		System.gc();
	}
}
