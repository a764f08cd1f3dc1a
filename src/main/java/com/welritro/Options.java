/*
 * Builds the options scene: a back button, two centred choice buttons stacked from the top and a
 * check marker drawn over whichever choice is active. Releasing a choice moves the marker onto it,
 * sets Main.sensorOn to "1" or "0" and passes the same value to base.WriteSettings. Back builds a
 * fresh MainMenu and makes its scene the engine's scene.
 */
package com.welritro;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Options {

	private Main base;
	
	private MenuTextures menuTextures;
	
	public Scene scene;
	
	private Sprite ButtonBack;
	/**
	 * Final fields assigned once in the constructor; the touch handlers read them through
	 * Options.this when a touch arrives, so Checked being assigned after the handlers are built
	 * works because the touch areas are registered last.
	 */
	public final Sprite ButtonAcc;
	public final Sprite ButtonButt;
	public final Sprite Checked;
	
	public Options(Main base, MenuTextures menuTextures){
		this.base = base;
		this.menuTextures = menuTextures;
		scene = new Scene();
		
		Sprite btnBackground;
		btnBackground = new Sprite(0, 0, this.menuTextures.mBackgroundRegion, base.getVertexBufferObjectManager());
		btnBackground.setSize(Main.CAMERA_WIDTH, Main.CAMERA_HEIGHT);
        scene.attachChild(btnBackground);
        
        
        // Placed 10 pixels from the left and bottom edges, using the texture height to lift it off
        // the bottom.
        ButtonBack = new Sprite(10, 
                Main.CAMERA_HEIGHT-
                this.menuTextures.mBtnBack2Region.getHeight()-
                10, 
                this.menuTextures.mBtnBack2Region, base.getVertexBufferObjectManager())
                {
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                float pTouchAreaLocalX, float pTouchAreaLocalY) {
        	if(pSceneTouchEvent.isActionUp()){
        		Options.this.base.mainMenu = new MainMenu(Options.this.base, Options.this.menuTextures);
        		Options.this.base.getEngine().getScene().clearChildScene();
        		// Uses setScene rather than setChildScene, so the new main menu becomes the
        		// engine's top-level scene.
        		Options.this.base.getEngine().setScene(Options.this.base.mainMenu.scene);
        	}
            return true;
        }
        };
        scene.attachChild(ButtonBack);
        
        ButtonAcc = new Sprite(Main.CAMERA_WIDTH /2 - menuTextures.OptionsAcceleration.getWidth()/2, 
        		20, 
                this.menuTextures.OptionsAcceleration, base.getVertexBufferObjectManager())
                {
        	 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {
             	if(pSceneTouchEvent.isActionUp()){
             		// Centres the marker on the button: button x plus half its width minus half
             		// the marker width, e.g. 300 + 100 - 20 = 380 for a 200-wide button and a
             		// 40-wide marker; y is worked out the same way.
             		Options.this.Checked.setPosition(Options.this.ButtonAcc.getX() + Options.this.ButtonAcc.getWidth() / 2 - Options.this.menuTextures.OptionsChecked.getWidth() / 2,
             				Options.this.ButtonAcc.getY() + Options.this.ButtonAcc.getHeight() / 2 - Options.this.menuTextures.OptionsChecked.getHeight() / 2);
             		Main.sensorOn = "1";
             		Options.this.base.WriteSettings("1");
             	}
                 return true;
             }
        };
        scene.attachChild(ButtonAcc);
        
        // Placed 20 pixels below the bottom of ButtonAcc, with the same horizontal centring.
        ButtonButt = new Sprite(Main.CAMERA_WIDTH /2 - menuTextures.OptionsButtons.getWidth()/2, 
        		ButtonAcc.getY() + ButtonAcc.getHeight() +
                20, 
                this.menuTextures.OptionsButtons, base.getVertexBufferObjectManager())
                {
        	 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {
             	if(pSceneTouchEvent.isActionUp()){
             		Options.this.Checked.setPosition(Options.this.ButtonButt.getX() + Options.this.ButtonButt.getWidth() / 2 - Options.this.menuTextures.OptionsChecked.getWidth() / 2,
             				Options.this.ButtonButt.getY() + Options.this.ButtonButt.getHeight() / 2 - Options.this.menuTextures.OptionsChecked.getHeight() / 2);
             		Main.sensorOn = "0";
             		Options.this.base.WriteSettings("0");
             	}
                 return true;
             }
        };
        scene.attachChild(ButtonButt);
        
        
        // The marker starts on ButtonAcc only when sensorOn is exactly "1"; any other value puts
        // it on ButtonButt.
        if(Main.sensorOn.equals("1")){
        Checked = new Sprite( ButtonAcc.getX() + ButtonAcc.getWidth() / 2 - menuTextures.OptionsChecked.getWidth() / 2,
        		ButtonAcc.getY() + ButtonAcc.getHeight() / 2 - menuTextures.OptionsChecked.getHeight() / 2,
        		this.menuTextures.OptionsChecked, base.getVertexBufferObjectManager());
        } else {
        	Checked = new Sprite( ButtonButt.getX() + ButtonButt.getWidth() / 2 - menuTextures.OptionsChecked.getWidth() / 2,
            		ButtonButt.getY() + ButtonButt.getHeight() / 2 - menuTextures.OptionsChecked.getHeight() / 2,
            		this.menuTextures.OptionsChecked, base.getVertexBufferObjectManager());
        }
        scene.attachChild(Checked);
        
        
        
        // Checked is left out, so a touch on the marker still reaches the button beneath it.
        scene.registerTouchArea(ButtonBack);
        scene.registerTouchArea(ButtonAcc);
        scene.registerTouchArea(ButtonButt);
		
	}
}
