/*
 * Builds and shows level 6, a four-box side-scrolling physics scene with its finish line at x
 * 7900. The constructor only sets constants, and loadMain rebuilds the level on every start. It
 * resets the flags, creates a fresh scene and fixed-step world, and layers the sky, far background
 * and ground sprites. It loads SVG geometry into the world, then wires the stock, truck, HUD
 * controller and finish line. Finally it installs the scene under the engine's main scene. mSVGDoc
 * exists only after loadMain, so removeDoc and loadSVG depend on it running first.
 */
package com.welritro;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.util.exception.SVGLoadException;

public class Level6 extends Level {	

	/**
	 * A new doc on every loadMain, attached to that run's world.
	 */
	private SVGDoc mSVGDoc;
	private Sprite Background;
	/**
	 * Box count, 4, given to Stocare and DigitalController.
	 */
	private int Boxes;

	public Level6(Main base, MenuTextures menuTextures) {
		
		this.base = base;
		this.menuTextures = menuTextures;
		this.Boxes = 4;
		this.currentLevel =6;
		this.prize1 = 100;
		this.prize2 = 50;
		this.prize3 = 25;
	}

	@Override
	public void removeDoc() {
		// Removes the doc's earlier elements so a reload does not duplicate geometry.
		mSVGDoc.removeElements();
	}

	@Override
	public void loadSVG() {
		try {
			removeDoc();
			// Load errors are caught silently, and the level proceeds with an empty doc.
			new SVGLoader(mSVGDoc, this.base.getVertexBufferObjectManager()).loadFromAsset("gfx/level6/level6.svg");
		} catch (SVGLoadException e) {

		}
	}

	@Override
	public void loadMain() {

		// Reset so the replayed level starts unfinished.
		this.done = false;
		this.doneWonlost = false;
		this.finished = false;
		this.scene = new Scene();
		// Each step is 1/50 s; positive y gravity acts downward on screen.
		mPhysicsWorld = new FixedStepPhysicsWorld(50, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		this.mPhysicsWorld.setContinuousPhysics(false);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0.5f);

		wallFixtureDef.restitution = 0.0f;

	
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		
		Sprite SkyBackground = new Sprite(0, 0 , menuTextures.Background1Region6, base.getVertexBufferObjectManager()); 
		// Keeps the aspect at camera height: a 1536 by 768 region with a 480 high camera becomes
		// 1536 * 480 / 768 = 960 wide.
		SkyBackground.setSize(menuTextures.Background1Region6.getWidth() * Main.CAMERA_HEIGHT / menuTextures.Background1Region6.getHeight() , Main.CAMERA_HEIGHT);
		         
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, SkyBackground));

		scene.setBackground(autoParallaxBackground);

		// Background
		Sprite[] FarBackground = new Sprite[10]; 
		// Ten far tiles spaced 1024 apart, from 0 to 9216, culled when off camera.
		for (int i = 0; i < 10; i++) {

			FarBackground[i] = new Sprite( i * 1024, 0, menuTextures.FarBackgroundRegion6, base.getVertexBufferObjectManager());
			FarBackground[i].setCullingEnabled(true);

			scene.attachChild(FarBackground[i]);
		}

		
		mSVGDoc = new SVGDoc(base, mPhysicsWorld);
		// Called after the doc is created, because removeDoc dereferences it.
		loadSVG();
		mSVGDoc.setPosition(0, 0);


		final IAreaShape wall = new Rectangle(0, 0, 10, Main.CAMERA_HEIGHT,
				base.getVertexBufferObjectManager());
		// Static left wall body, 10 wide and camera-high, with friction 0.5 and zero restitution.
		final Body wallBody = PhysicsFactory.createBoxBody(mPhysicsWorld, wall,
				BodyDef.BodyType.StaticBody, wallFixtureDef);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall,
				wallBody, true, true));

		final IAreaShape endwall = new Rectangle(8182, 0, 10, Main.CAMERA_HEIGHT,
				base.getVertexBufferObjectManager());

		

		Ground = new Sprite[8];

		// Lvl6Ground sets the count and may hold at most the 8 regions Ground can take.
		for (int i = 0; i < menuTextures.Lvl6Ground.length; i++) {
			Ground[i] = new Sprite(i * 1024, 224,
					menuTextures.Lvl6Ground[i],
					base.getVertexBufferObjectManager());

			Ground[i].setCullingEnabled(true);
			
			scene.attachChild(Ground[i]);
		}

		stock = new Stocare(this.scene, this.menuTextures, this.mPhysicsWorld,
				this.Boxes, this, 0.3f, base, 89, Main.CAMERA_HEIGHT);
		
		

		// Made before the controller and finish line, which both need it.
		truck = new Truck(this.scene, this.menuTextures, this.mPhysicsWorld,
				this.base, 200);

		// Takes 3 as its sixth argument here, where the other levels pass 2.
		dController = new DigitalController(this, this.scene, this.menuTextures,
				truck, this.Boxes, 3, base);

		this.base.mCamera.setHUD(dController.hud);

		finish = new FinishLine(this.scene, this.menuTextures, this.mPhysicsWorld,
				truck.chassisBody, this.dController, 7900, 170, base);

		scene.attachChild(mSVGDoc);
		// After attaching, this places the doc at (100, 450), replacing the earlier (0, 0).
		mSVGDoc.setPosition(100, 450);

		// Runs only once finish, truck and dController are all set.
		CheckFinish();

		// The world updates only while this scene does.
		this.scene.registerUpdateHandler(this.mPhysicsWorld);
		// Clears any earlier child scene so only this level's scene is shown.
		this.base.getEngine().getScene().clearChildScene();
		this.base.getEngine().getScene().setChildScene(scene);
	}

	public boolean Done(){
		return this.done;
	}

	public void DoneSet(boolean done){
		this.done=done;
	}
}
