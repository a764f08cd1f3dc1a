/*
 * Builds level nine, using the same setup as the other levels plus a bridge near the start. The
 * constructor stores the shared objects, the level number and three prize values, and loadMain
 * does all the building in a fixed order. It creates a fresh scene and 50-step physics world, lays
 * background and ground tiles, adds a static left wall, loads the level nine SVG, then places the
 * truck, a bridge with a static body, the controller and the finish line at x 7900. The controller
 * and finish line both take the truck, so it has to be built first.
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

public class Level9 extends Level {
	private Sprite Background;
	private SVGDoc mSVGDoc;
	private int Boxes=5;
	public Level9(Main base, MenuTextures menuTextures) {
		this.base = base;
		this.menuTextures=menuTextures;
		currentLevel=9;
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
				new SVGLoader(mSVGDoc, base.getVertexBufferObjectManager()).loadFromAsset("gfx/level9/level9.svg");
		}catch (final SVGLoadException e) {
		}
	}
	
	@Override
	public void loadMain(){		

		done=false;
		doneWonlost=false;
		finished=false;
		scene = new Scene();  
		// Gravity of about 9.81 acts along positive y, which is downward on screen, at 50 fixed
		// steps per second.
		mPhysicsWorld = new FixedStepPhysicsWorld(50,new Vector2(0, SensorManager.GRAVITY_EARTH),false);
		mPhysicsWorld.setContinuousPhysics(false);
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.0f, 0.5f);
		FIXTURE_DEF.restitution=0;
		//FUNDAL*******************************************************************************
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0,0,0, 5);
		final Sprite SkyBackground = new Sprite(0, 0, menuTextures.Background1Region9,base.getVertexBufferObjectManager());
		// Keeps the sky's aspect ratio at full camera height: a 1024 by 512 region at height 480
		// becomes 960 wide.
		SkyBackground.setSize(menuTextures.Background1Region9.getWidth()*Main.CAMERA_HEIGHT/menuTextures.Background1Region9.getHeight(), Main.CAMERA_HEIGHT);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, SkyBackground));
		scene.setBackground(autoParallaxBackground);
		final Sprite[] FarBackground=new Sprite[10];
		// Ten culled tiles, 1024 pixels apart, span x 0 to 10240.
		for (int i=0;i<10;i++){
		    FarBackground[i] = new Sprite(i*1024, 0,menuTextures.FarBackgroundRegion9, base.getVertexBufferObjectManager());
			FarBackground[i].setCullingEnabled(true);
		    scene.attachChild(FarBackground[i]); 
		} 

		mSVGDoc = new SVGDoc(base, mPhysicsWorld);
		loadSVG();
		mSVGDoc.setPosition(0,0);
		
		//stanga
		final IAreaShape wall = new Rectangle(0, 0, 10, Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
        // The 10-pixel static box at x 0 stops bodies leaving the left edge; its rectangle is
        // never attached, so it is not drawn.
        final Body wallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, true));
		
		//dreapta
		final IAreaShape endwall = new Rectangle(8182, 0, 10, Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
		
		Ground=new Sprite[8];
		for (int i=0;i<menuTextures.Lvl9Ground.length;i++){
			Ground[i] = new Sprite(i*1024, 224, menuTextures.Lvl9Ground[i],base.getVertexBufferObjectManager());
			Ground[i].setCullingEnabled(true);
			scene.attachChild(Ground[i]);
		}	
		
		stock= new Stocare(scene,menuTextures,mPhysicsWorld,Boxes,this,0.3f,base,91,Main.CAMERA_HEIGHT);	
		truck = new Truck(scene,menuTextures,mPhysicsWorld,base, 200);
		// The sprite is only drawn; the rectangle below supplies the surface bodies touch.
		Sprite bridge = new Sprite(1100,330, menuTextures.BridgeRegion, base.getVertexBufferObjectManager());
		scene.attachChild(bridge);
		// Its top sits 40 pixels below the sprite's top, at y 370, and it runs 600 pixels from x
		// 1100 to 1700.
		IAreaShape bridgeShape = new Rectangle(1100, 370, 600, 31,base.getVertexBufferObjectManager());
		Body bridgeShapeBody = PhysicsFactory.createBoxBody(mPhysicsWorld, bridgeShape, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bridgeShape, bridgeShapeBody, true, true));
		
		dController = new DigitalController(this,scene,menuTextures,truck,Boxes,4,base);
		base.mCamera.setHUD(dController.hud);
		
		finish = new FinishLine(scene,menuTextures,mPhysicsWorld, truck.chassisBody,dController,7900,170,base);
		// Attached after the ground and bridge sprites, so it is drawn above them.
		scene.attachChild(mSVGDoc);
		mSVGDoc.setPosition(100, 450);
		
		
		CheckFinish();
		// The world steps only once it is registered with the scene.
		scene.registerUpdateHandler(mPhysicsWorld);
		// Replaces the engine scene's current child scene with this level.
		base.getEngine().getScene().clearChildScene();
		base.getEngine().getScene().setChildScene(scene);	
		
	}

	/**
	 * Returns the done flag, which loadMain sets to false on each load.
	 */
	public boolean Done(){return done;}
	public void DoneSet(boolean a){done=a;}


}
