/*
 * Builds level eight, following the same steps as the other levels with its own textures, SVG
 * asset and ground set. The constructor only stores the shared objects, level number and prizes;
 * loadMain creates a new scene and physics world and fills them in a fixed order. The truck is
 * built before the controller and the finish line because both take it, and the SVG document is
 * created just before loadSVG so that removeDoc has an object to act on. At the end the new scene
 * replaces the engine scene's current child.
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

public class Level8 extends Level {
	private Sprite Background;
	private SVGDoc mSVGDoc;
	private int Boxes=5;
	public Level8(Main base, MenuTextures menuTextures) {
		this.base = base;
		this.menuTextures=menuTextures;
		currentLevel=8;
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
				new SVGLoader(mSVGDoc, base.getVertexBufferObjectManager()).loadFromAsset("gfx/level8/level8.svg");
		}catch (final SVGLoadException e) {
		}
	}
	
	@Override
	public void loadMain(){		

		done=false;
		doneWonlost=false;
		finished=false;
		scene = new Scene();  
		// Runs at a fixed 50 steps per second, with gravity of about 9.81 along positive y, which
		// points down the screen.
		mPhysicsWorld = new FixedStepPhysicsWorld(50,new Vector2(0, SensorManager.GRAVITY_EARTH),false);
		mPhysicsWorld.setContinuousPhysics(false);
		// Density 1, no bounce and friction 0.5, shared by the wall's static body.
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.0f, 0.5f);
		FIXTURE_DEF.restitution=0;
		//FUNDAL*******************************************************************************
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0,0,0, 5);
		final Sprite SkyBackground = new Sprite(0, 0, menuTextures.Background1Region8,base.getVertexBufferObjectManager());
		// Width follows the region's aspect ratio at camera height: for example 2048 by 480 at a
		// camera height of 480 stays 2048 wide.
		SkyBackground.setSize(menuTextures.Background1Region8.getWidth()*Main.CAMERA_HEIGHT/menuTextures.Background1Region8.getHeight(), Main.CAMERA_HEIGHT);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, SkyBackground));
		scene.setBackground(autoParallaxBackground);
		final Sprite[] FarBackground=new Sprite[10];
		// Ten tiles placed 1024 pixels apart span x 0 to 10240.
		for (int i=0;i<10;i++){
		    FarBackground[i] = new Sprite(i*1024, 0,menuTextures.FarBackgroundRegion8, base.getVertexBufferObjectManager());
			FarBackground[i].setCullingEnabled(true);
		    scene.attachChild(FarBackground[i]); 
		} 

		mSVGDoc = new SVGDoc(base, mPhysicsWorld);
		loadSVG();
		mSVGDoc.setPosition(0,0);
		
		//stanga
		final IAreaShape wall = new Rectangle(0, 0, 10, Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
        // Static 10 by camera-height box at the left edge; the rectangle is not added to the
        // scene, so only the body matters.
        final Body wallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, true));
		
		//dreapta
		final IAreaShape endwall = new Rectangle(8182, 0, 10, Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
		
		Ground=new Sprite[8];
		// One 1024-wide tile per ground region, all at y 224.
		for (int i=0;i<menuTextures.Lvl8Ground.length;i++){
			Ground[i] = new Sprite(i*1024, 224, menuTextures.Lvl8Ground[i],base.getVertexBufferObjectManager());
			Ground[i].setCullingEnabled(true);
			scene.attachChild(Ground[i]);
		}	
		
		stock= new Stocare(scene,menuTextures,mPhysicsWorld,Boxes,this,0.3f,base,96,Main.CAMERA_HEIGHT);	
		truck = new Truck(scene,menuTextures,mPhysicsWorld,base, 200);
		
		dController = new DigitalController(this,scene,menuTextures,truck,Boxes,3,base);
		base.mCamera.setHUD(dController.hud);
		
		finish = new FinishLine(scene,menuTextures,mPhysicsWorld, truck.chassisBody,dController,7900,170,base);
		// Attached after the ground tiles, so it is drawn on top of them.
		scene.attachChild(mSVGDoc);
		mSVGDoc.setPosition(100, 450);
		
		
		CheckFinish();
		// Without this registration the physics world never steps.
		scene.registerUpdateHandler(mPhysicsWorld);
		// Swaps out the engine scene's current child scene for this level's scene.
		base.getEngine().getScene().clearChildScene();
		base.getEngine().getScene().setChildScene(scene);	
		
	}

	public boolean Done(){return done;}
	public void DoneSet(boolean a){done=a;}


}
