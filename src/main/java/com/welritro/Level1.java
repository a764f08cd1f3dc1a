/*
 * Builds level 1, with one box, on top of Level. loadMain resets the finish flags and creates a
 * fresh scene and fixed-step physics world. It then layers the sky, far background, SVG scenery, a
 * left wall and the ground tiles. Next it creates the box store, truck, controller and finish line
 * in an order where each can use the ones before it. It ends by calling CheckFinish and making the
 * new scene the engine scene's child.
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

public class Level1 extends Level
{

	/**
	 * Hides Level's mSVGDoc, so the document built here is not the one seen through a Level
	 * reference.
	 */
	private SVGDoc mSVGDoc;
	private Sprite Background;
	private int Boxes;
	public Level1(Main base,MenuTextures menuTextures)
	{
		this.base=base;
		this.menuTextures=menuTextures;
		Boxes=1;
		currentLevel=1;
		prize1=100;
		prize2=50;
		prize3=25;
	}

	/**
	 * Empties the document; loadSVG calls it first so a reload does not stack elements.
	 */
	public void removeDoc()
	{
		this.mSVGDoc.removeElements();
	}
	
	public void loadSVG()
	{
		// A failed load is swallowed and leaves the document without elements.
		try {
			this.removeDoc();
			new SVGLoader(this.mSVGDoc, base.getVertexBufferObjectManager()).loadFromAsset("gfx/level1/level1.svg");

		} catch (SVGLoadException e) {
		}
	}

	public void loadMain()
	{

		done=false;
		doneWonlost=false;
		finished=false;
		this.scene=new Scene();
		// 50 fixed physics steps per second, with gravity pulling toward +y.
		mPhysicsWorld = new FixedStepPhysicsWorld(50, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		mPhysicsWorld.setContinuousPhysics(false);
		// Density 1, elasticity 0, friction 0.5.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f, 0.5f);
		wallFixtureDef.restitution=0f;


		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);


		Sprite SkyBackground=new Sprite(0, 0, this.menuTextures.Background1Region, base.getVertexBufferObjectManager());
		// Scales the sky to camera height and keeps its aspect ratio, e.g. a 1024×512 region with
		// a camera height of 480 becomes 960 wide.
		SkyBackground.setSize((menuTextures.Background1Region.getWidth()*Main.CAMERA_HEIGHT)/menuTextures.Background1Region.getHeight(), Main.CAMERA_HEIGHT);		
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, SkyBackground));

		scene.setBackground(autoParallaxBackground);

		final Sprite[] FarBackground=new Sprite[10];

		for(int i=0;i<10;i++)
		{
			// Ten 1024-wide tiles cover x 0 to 10240; with culling, tiles off screen are not
			// drawn.
			FarBackground[i]=new Sprite(i*1024,0,this.menuTextures.FarBackgroundRegion,base.getVertexBufferObjectManager());
			FarBackground[i].setCullingEnabled(true);
			this.scene.attachChild(FarBackground[i]);
		}

		this.mSVGDoc = new SVGDoc(base,this.mPhysicsWorld);
		this.loadSVG();
		this.scene.attachChild(this.mSVGDoc);


		//creaza perete stanga
		IAreaShape wall=new Rectangle(0, 0,10,Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
		// A 10-wide static box along the left edge that keeps the truck from leaving the level
		// backwards.
		Body wallBody=PhysicsFactory.createBoxBody(this.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody,wallFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall ,wallBody, true, true));


		// Holds up to 8 tiles, so Lvl1Ground must not be longer or the loop throws.
		Ground=new Sprite[8];

		for (int i=0;i<menuTextures.Lvl1Ground.length;i++)
		{

			Ground[i]=new Sprite(i*1024,224, this.menuTextures.Lvl1Ground[i], base.getVertexBufferObjectManager());
			Ground[i].setCullingEnabled(true);
			this.scene.attachChild(Ground[i]);

		}

		stock= new Stocare(this.scene,menuTextures,this.mPhysicsWorld,Boxes,this,1,base,105,Main.CAMERA_HEIGHT);
		truck = new Truck(this.scene, this.menuTextures, this.mPhysicsWorld,base,200);

		// Needs truck already built; FinishLine then takes the chassis body and this controller,
		// and CheckFinish needs all of them.
		dController =new DigitalController(this,this.scene,menuTextures,truck,Boxes,1,base);

		base.mCamera.setHUD(dController.hud);

		finish=new FinishLine(this.scene,menuTextures,mPhysicsWorld,truck.chassisBody,dController,7900,140,base);

		this.CheckFinish();

		// Registering the world as an update handler is what steps the physics each frame.
		this.scene.registerUpdateHandler(mPhysicsWorld);
		// Swaps this level's scene in as the child of the engine's current scene.
		base.getEngine().getScene().clearChildScene();
		base.getEngine().getScene().setChildScene(scene);
	
	}
}
