/*
 * Builds level seven: the constructor fixes the level number and prize values, and loadMain
 * assembles a fresh scene and physics world, then hands that scene to the engine. loadMain lays
 * out tiled background and ground sprites, a static left wall, the SVG document loaded from the
 * level seven asset, the truck, its controller and a finish line at x 7900. Later objects take
 * earlier ones as arguments, so the truck must exist before the controller and finish line, and
 * mSVGDoc must be created before loadSVG runs.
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

public class Level7 extends Level {
	private Sprite Background;
	private SVGDoc mSVGDoc;
	private int Boxes=5;
	public Level7(Main base, MenuTextures menuTextures) {
		this.base = base;
		this.menuTextures=menuTextures;
		currentLevel=7;
		prize1 = 100;
		prize2=50;
		prize3=25;
	}
	@Override
	public void removeDoc() { mSVGDoc.removeElements();}
	
	@Override
	public void loadSVG() {
		try{
				removeDoc();
				new SVGLoader(mSVGDoc, base.getVertexBufferObjectManager()).loadFromAsset("gfx/level7/level7.svg");
		}catch (final SVGLoadException e) {
		}
	}
	
	@Override
	public void loadMain(){		

		// Flags are reset on every load, so replaying the level starts from a clean state.
		done=false;
		doneWonlost=false;
		finished=false;
		scene = new Scene();  
		// Steps 50 times per second with gravity of about 9.81 pointing down the screen's y axis;
		// the last argument turns body sleeping off.
		mPhysicsWorld = new FixedStepPhysicsWorld(50,new Vector2(0, SensorManager.GRAVITY_EARTH),false);
		mPhysicsWorld.setContinuousPhysics(false);
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.0f, 0.5f);
		FIXTURE_DEF.restitution=0;
		//FUNDAL*******************************************************************************
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0,0,0, 5);
		final Sprite SkyBackground = new Sprite(0, 0, menuTextures.Background1Region7,base.getVertexBufferObjectManager());
		// Scales the sky to the camera height while keeping its aspect ratio: a 1024 by 512 region
		// with a camera height of 480 becomes 960 wide.
		SkyBackground.setSize(menuTextures.Background1Region7.getWidth()*Main.CAMERA_HEIGHT/menuTextures.Background1Region7.getHeight(), Main.CAMERA_HEIGHT);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, SkyBackground));
		scene.setBackground(autoParallaxBackground);
		final Sprite[] FarBackground=new Sprite[10];
		// Ten 1024-pixel tiles cover x from 0 to 10240; culling skips drawing those outside the
		// camera.
		for (int i=0;i<10;i++){
		    FarBackground[i] = new Sprite(i*1024, 0,menuTextures.FarBackgroundRegion7, base.getVertexBufferObjectManager());
			FarBackground[i].setCullingEnabled(true);
		    scene.attachChild(FarBackground[i]); 
		} 

		mSVGDoc = new SVGDoc(base, mPhysicsWorld);
		loadSVG();
		mSVGDoc.setPosition(0,0);
		
		//stanga
		final IAreaShape wall = new Rectangle(0, 0, 10, Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
        // A 10-pixel static box at x 0 stops bodies leaving the left edge; the rectangle is never
        // attached to the scene, so only its body acts.
        final Body wallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, true));
		
		//dreapta
		final IAreaShape endwall = new Rectangle(8182, 0, 10, Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
		
		Ground=new Sprite[8];
		for (int i=0;i<menuTextures.Lvl7Ground.length;i++){
			Ground[i] = new Sprite(i*1024, 224, menuTextures.Lvl7Ground[i],base.getVertexBufferObjectManager());
			Ground[i].setCullingEnabled(true);
			scene.attachChild(Ground[i]);
		}	
		
		stock= new Stocare(scene,menuTextures,mPhysicsWorld,Boxes,this,0.3f,base,84,Main.CAMERA_HEIGHT);	
		truck = new Truck(scene,menuTextures,mPhysicsWorld,base, 200);
		
		dController = new DigitalController(this,scene,menuTextures,truck,Boxes,2,base);
		base.mCamera.setHUD(dController.hud);
		
		finish = new FinishLine(scene,menuTextures,mPhysicsWorld, truck.chassisBody,dController,7900,170,base);
		// Attached after the ground sprites, so it is drawn above them.
		scene.attachChild(mSVGDoc);
		mSVGDoc.setPosition(100, 450);
		
		
		CheckFinish();
		// Registering the world makes it step with each scene update; without it no body moves.
		scene.registerUpdateHandler(mPhysicsWorld);
		base.getEngine().getScene().clearChildScene();
		base.getEngine().getScene().setChildScene(scene);	
		
	}

	/**
	 * Reports the done flag that loadMain sets to false at the start of each load.
	 */
	public boolean Done(){return done;}
	public void DoneSet(boolean a){done=a;}


}
