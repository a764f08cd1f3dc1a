/*
 * Builds the main menu scene: a full-screen background, a half-scale logo on the left, four
 * buttons stacked on the right and a store button in the bottom-left corner, then starts the menu
 * sound. The new-game, options and about buttons each construct their screen, empty this scene
 * through ClearScene and install the new screen's scene as the child of the engine's current
 * scene. The quit button finishes the activity. The buttons react only because they are registered
 * as touch areas at the end of the constructor.
 */
package com.welritro;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenu {
	
	private Main base;
	
	private MenuTextures menuTextures;
	
	public Scene scene;
	
	private Sprite btnNewGame;
	private Sprite btnOptions;
	private Sprite btnAbout;
	private Sprite btnQuit;
	
	private Rectangle black;
	
	private Sprite Logo;
	
	public MainMenu(Main base, MenuTextures menuTextures){
		this.menuTextures = menuTextures;
		this.base = base;
		scene = new Scene();
		scene.setBackground(new Background(0,0,0));
		Sprite btnBackground;
		btnBackground = new Sprite(0, 0, this.menuTextures.mBackgroundRegion, base.getVertexBufferObjectManager());
            btnBackground.setSize(Main.CAMERA_WIDTH, Main.CAMERA_HEIGHT);
        scene.attachChild(btnBackground);
        
        // Centre line for the button column at three quarters of the camera width, e.g. 400 + 200
        // = 600 for a width of 800; each button subtracts half its own width to centre on it, and
        // the buttons sit at y 50, 160, 270 and 380.
        float buttonsXCoord = Main.CAMERA_WIDTH/2+Main.CAMERA_WIDTH/2/2;
        
      // The x centres the unscaled logo on the quarter-width line; the y starts a quarter of its
      // height above the top edge, moved down 20 pixels.
      Sprite logo = new Sprite(Main.CAMERA_WIDTH/2 - Main.CAMERA_WIDTH/2/2 - this.menuTextures.mLogo.getWidth()/2, 
        		-this.menuTextures.mLogo.getHeight()/4+20, 
                this.menuTextures.mLogo, base.getVertexBufferObjectManager());
      logo.setScale(0.5f);
      scene.attachChild(logo);
        
        btnNewGame = new Sprite(buttonsXCoord - this.menuTextures.mBtnNewGameRegion.getWidth()/2, 
                50, 
                this.menuTextures.mBtnNewGameRegion, base.getVertexBufferObjectManager())
                {
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                float pTouchAreaLocalX, float pTouchAreaLocalY) {
        	// Acts only on the release event; the down and move events of the same touch are
        	// consumed without effect.
        	if(pSceneTouchEvent.isActionUp()){
                // The level chooser is stored on base and built before this scene is emptied; its
                // scene then takes the place of any child scene the engine's current scene already
                // has.
                MainMenu.this.base.levelChooser = new LevelChooser(MainMenu.this.base, MainMenu.this.menuTextures);
                MainMenu.this.ClearScene();
                MainMenu.this.base.getEngine().getScene().clearChildScene();
                MainMenu.this.base.getEngine().getScene().setChildScene(MainMenu.this.base.levelChooser.scene);
        	}
            return true;
        }
        };
        scene.attachChild(btnNewGame);
        
        btnOptions = new Sprite(buttonsXCoord - this.menuTextures.mBtnOptionsRegion.getWidth()/2, 
                160, 
                this.menuTextures.mBtnOptionsRegion, base.getVertexBufferObjectManager())
                {
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Unlike new game, this runs on every touch event it receives, not only on
                // release.
                MainMenu.this.base.optionsMenu = new Options(MainMenu.this.base, MainMenu.this.menuTextures);
                MainMenu.this.ClearScene();
                MainMenu.this.base.getEngine().getScene().clearChildScene();
                MainMenu.this.base.getEngine().getScene().setChildScene(MainMenu.this.base.optionsMenu.scene);
            return true;
        }
        };
        scene.attachChild(btnOptions);
        
        btnAbout = new Sprite(buttonsXCoord - this.menuTextures.mBtnAboutRegion.getWidth()/2, 
                270, 
                this.menuTextures.mBtnAboutRegion, base.getVertexBufferObjectManager())
                {
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                float pTouchAreaLocalX, float pTouchAreaLocalY) {
                MainMenu.this.base.aboutMenu = new About(MainMenu.this.base,MainMenu.this.menuTextures);
                MainMenu.this.ClearScene();
                MainMenu.this.base.getEngine().getScene().clearChildScene();
                MainMenu.this.base.getEngine().getScene().setChildScene(MainMenu.this.base.aboutMenu.scene);
            return true;
        }
        };
        scene.attachChild(btnAbout);
        
        btnQuit = new Sprite(buttonsXCoord - this.menuTextures.mBtnQuitRegion.getWidth()/2, 
                380, 
                this.menuTextures.mBtnQuitRegion, base.getVertexBufferObjectManager()){
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        // Ends the activity through CloseGame on any touch event reaching this
                        // button.
                        MainMenu.this.CloseGame();
                return(true);
            }};
            
        
        scene.attachChild(btnQuit);
        
        Sprite btnBuyFull;
        btnBuyFull = new Sprite(20, 
                Main.CAMERA_HEIGHT - this.menuTextures.btnFull.getHeight() - 20, 
                this.menuTextures.btnFull, base.getVertexBufferObjectManager())
                {
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                float pTouchAreaLocalX, float pTouchAreaLocalY) {
        	// Opens the store URL with an ACTION_VIEW intent, so Android hands it to whichever app
        	// handles that scheme.
        	String url = "market://details?id=com.truckdelivery";
        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url));
        	MainMenu.this.base.startActivity(i);
            return true;
        }
        };
        scene.attachChild(btnBuyFull);
        
        
        // Plays the menu sound each time a MainMenu is built, which includes every return from the
        // options screen.
        this.menuTextures.sBackgroundMenu.play();
        
        scene.registerTouchArea(btnBuyFull);
        scene.registerTouchArea(btnQuit);
        scene.registerTouchArea(btnOptions);
        scene.registerTouchArea(btnAbout);
        scene.registerTouchArea(btnNewGame);
        
        // Binds the move and up events of a touch to the area that received its down event, so the
        // release still reaches a button after the finger drifts off it.
        scene.setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	public void  CloseGame(){
    	this.base.finish();
	}
	
	/**
	 * Empties the scene of children, touch areas, modifiers and update handlers so the old menu
	 * stops drawing and reacting, then asks the JVM for a garbage collection.
	 */
	public void ClearScene(){
	this.scene.detachChildren();
    this.scene.clearTouchAreas();
    this.scene.clearEntityModifiers();
    this.scene.clearUpdateHandlers();
    System.gc();
	}

}
