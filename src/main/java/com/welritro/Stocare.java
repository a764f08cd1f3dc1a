/*
 * Builds a storage structure over a physics world: a base sprite, two static pallet bodies above
 * it, an upper sprite that acts as a trigger and a stack of dynamic boxes or barrels resting on
 * the pallets. The first release on the upper sprite calls level.StartComputer and registers a
 * repeating timer that slides the pallets apart each tick until Stop unregisters it, letting the
 * stack fall. All heights are measured up from GroundHeight and lifted further by Height.
 */
package com.welritro;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;

public class Stocare {
	private Main base;
	private Scene scene;
	private MenuTextures menuTextures;
	private PhysicsWorld mPhysicsWorld;
	public Body paletLeftBody;
	public Body paletRightBody;
	public Body[] boxBodies;
	public int boxes;
	private Level level;
	private float boxSize;
	private int Height;
	/**
	 * Set to 1 by the first release on the trigger and never reset, so the pallets open at most
	 * once per Stocare.
	 */
	private int started;
	public int GroundHeight;
	private TimerHandler my_timer;
	public TimerHandler boxestimer;
	
	public Stocare(Scene pScene, MenuTextures pMenuTextures, PhysicsWorld pPhysicsWorld, int Boxes, Level level, float box_size, Main pBase, int height, int pGroundHeight){
		base = pBase;
		scene = pScene;
		menuTextures = pMenuTextures;
		mPhysicsWorld = pPhysicsWorld;
		boxes = Boxes;
		this.level = level;
		this.boxSize = box_size;
		this.Height = height;
		this.started = 0;
		this.GroundHeight = pGroundHeight;
		Create();
	}
	
	private void Create(){
		final FixtureDef groundFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		groundFixtureDef.restitution = 0;
		// Density 1, elasticity 0.5 and friction 0.5; restitution is then forced to 0 so boxes and
		// pallets do not bounce.
		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
		boxFixtureDef.restitution = 0;
		final FixtureDef paletFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
		paletFixtureDef.restitution = 0;
		// The base's bottom edge sits Height pixels above GroundHeight.
		Sprite stock = new Sprite(230, this.GroundHeight-menuTextures.StocareRegion.getHeight() - this.Height, this.menuTextures.StocareRegion, base.getVertexBufferObjectManager());
		// Pallets are 20 pixels above the base's top edge, at 5 and 100 pixels in from its left
		// side.
		Sprite paletLeft = new Sprite(stock.getX() + 5, this.GroundHeight - menuTextures.StocareRegion.getHeight() - 20 - this.Height, this.menuTextures.PaletRegion, base.getVertexBufferObjectManager());
		paletLeftBody = PhysicsFactory.createBoxBody(mPhysicsWorld, paletLeft, BodyDef.BodyType.StaticBody , paletFixtureDef );
		// The connector copies the body's position and rotation to the sprite each step, so moving
		// the body with setTransform also moves the sprite.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(paletLeft, paletLeftBody, true, true));
		Sprite paletRight = new Sprite(stock.getX() + 100, this.GroundHeight - menuTextures.StocareRegion.getHeight() - 20 - this.Height, this.menuTextures.PaletRegion, base.getVertexBufferObjectManager());
		paletRightBody = PhysicsFactory.createBoxBody(mPhysicsWorld, paletRight, BodyDef.BodyType.StaticBody , paletFixtureDef );
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(paletRight, paletRightBody, true, true));
		// Touching the upper part opens the pallets so the boxes drop
		Sprite stock2 = new Sprite (stock.getX(), this.GroundHeight-(menuTextures.StocareRegion.getHeight() + menuTextures.StocareRegion2.getHeight()) - this.Height, this.menuTextures.StocareRegion2, base.getVertexBufferObjectManager())
		 {
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	                float pTouchAreaLocalX, float pTouchAreaLocalY) {
	        	if(pSceneTouchEvent.isActionUp() && Stocare.this.started == 0){
	        		Stocare.this.started = 1;
	        		Stocare.this.level.StartComputer();
	        		// Every 0.05 seconds each pallet moves 0.1 physics units outward, for 15
	        		// ticks: 1.5 units per side after 0.75 seconds; the sixteenth tick calls Stop.
	        		// The counter lives in this callback, so it starts at 0 for this timer.
	        		my_timer = new TimerHandler (0.05f, true, new ITimerCallback()
	    			{
	    				        		int i = 0;
	    				                @Override
	    				                public void onTimePassed(TimerHandler pTimerHandler)
	    				                {
	    				                	if(i < 15){
	    				                		// The angle is passed as 0, so the pallets stay
	    				                		// level while sliding.
	    				                		paletLeftBody.setTransform(new Vector2(paletLeftBody.getPosition().x - 0.1f, paletLeftBody.getPosition().y), 0);
	    				                		paletRightBody.setTransform(new Vector2(paletRightBody.getPosition().x + 0.1f, paletRightBody.getPosition().y), 0);
	    				                		i++;
	    				                	} else {
	    				                	Stop();
	    				                	}
	    				                }
	    			});
	        		scene.registerUpdateHandler(my_timer); 
	        	}
	            return true;
	        }
	        };
		scene.attachChild(stock);
		scene.attachChild(stock2);
		scene.attachChild(paletLeft);
		scene.attachChild(paletRight);
		boxBodies = new Body[boxes];
		// A single item is placed 86 pixels into the base and 100 pixels above the pallets.
		if(boxes == 1){
			Sprite box;
			// Levels up to 10 use the box texture; later levels use the barrel texture with the
			// same placement.
			if(level.currentLevel <= 10){
			box = new Sprite(stock.getX() + 86, paletLeft.getY() - 100, this.menuTextures.BoxRegion, base.getVertexBufferObjectManager());
			} else {
				box = new Sprite(stock.getX() + 86, paletLeft.getY() - 100, this.menuTextures.BarrelRegion, base.getVertexBufferObjectManager());
			}
			box.setScale(this.boxSize);
			boxBodies[0] = PhysicsFactory.createBoxBody(this.mPhysicsWorld, box, BodyDef.BodyType.DynamicBody , boxFixtureDef);
	        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(box, boxBodies[0], true, true));
	        this.scene.attachChild(box);
		} else {
		// Items alternate between 60 and 110 pixels into the base and each is 32 pixels higher
		// than the last: i = 0 at 200, i = 1 at 232, i = 2 at 264 pixels above the pallets. With
		// boxes at 0 the loop makes nothing.
		for(int i = 0; i< boxes; i++){
			  Sprite box;
			  if(i%2==0){
				  if(level.currentLevel <= 10){
					   box = new Sprite(stock.getX() + 60, paletLeft.getY() - 200 - i*32, this.menuTextures.BoxRegion, base.getVertexBufferObjectManager());
				  } else {
					  box = new Sprite(stock.getX() + 60, paletLeft.getY() - 200 - i*32, this.menuTextures.BarrelRegion, base.getVertexBufferObjectManager());
				  }
			  } else {
				  if(level.currentLevel <= 10){
					  box = new Sprite(stock.getX() + 110, paletLeft.getY() - 200 - i*32, this.menuTextures.BoxRegion, base.getVertexBufferObjectManager());
				  } else {
					  box = new Sprite(stock.getX() + 110, paletLeft.getY() - 200 - i*32, this.menuTextures.BarrelRegion, base.getVertexBufferObjectManager());
				  }
			  }
			box.setScale(this.boxSize);
	        boxBodies[i] = PhysicsFactory.createBoxBody(this.mPhysicsWorld, box, BodyDef.BodyType.DynamicBody , boxFixtureDef);
	        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(box, boxBodies[i], true, true));
	        this.scene.attachChild(box);
		}
		}
		// Only the upper sprite is a touch area; the base, pallets and items take no touches.
		this.scene.registerTouchArea(stock2);
		
	}
	
/**
 * Removes the opening timer from the scene; the pallets stay where the last tick left them.
 */
public void Stop(){
		
		scene.unregisterUpdateHandler(my_timer);
	}
	
}
