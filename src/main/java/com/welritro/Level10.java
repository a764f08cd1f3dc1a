/*
 * Builds level 10, with six boxes, in the same order as the other levels. It also adds a water
 * strip, a bridge and a loose wooden plank on a dynamic body. The bridge's picture and its
 * collision are separate: the picture is a sprite and the surface is a thin static box. The SVG
 * scenery is attached last, after the finish line, and placed at (100, 450).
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

public class Level10 extends Level
{

	/**
	 * Hides Level's mSVGDoc, so a Level reference sees a different field than the document loaded
	 * here.
	 */
	private SVGDoc mSVGDoc;
	private Sprite Background;
	private int Boxes;
	public Level10(Main base,MenuTextures menuTextures)
	{
		this.base=base;
		this.menuTextures=menuTextures;
		// The box count passed to both Stocare and DigitalController.
		Boxes=6;
		currentLevel=10;
		prize1=100;
		prize2=50;
		prize3=25;
	}

	public void removeDoc()
	{
		this.mSVGDoc.removeElements();
	}

	public void loadSVG()
	{
		try {
			this.removeDoc();
			new SVGLoader(this.mSVGDoc, base.getVertexBufferObjectManager()).loadFromAsset("gfx/level10/level10.svg");

		} catch (SVGLoadException e) {
		}
	}

	public void loadMain()
	{


		done=false;
		doneWonlost=false;
		finished=false;
		this.scene=new Scene();
		// 50 fixed steps per second, gravity along +y.
		mPhysicsWorld = new FixedStepPhysicsWorld(50, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		mPhysicsWorld.setContinuousPhysics(false);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f, 0.5f);
		wallFixtureDef.restitution=0f;
		// Fixture for the plank: density 1, friction 0.5.
		final FixtureDef DynamicFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f, 0.5f);
		wallFixtureDef.restitution=0f;
		final FixtureDef bridgeFixtureDef = PhysicsFactory.createFixtureDef(0.1f, 0.0f, 0.1f);
		wallFixtureDef.restitution=0f;

		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);

		Sprite SkyBackground=new Sprite(0, 0, this.menuTextures.Background1Region10, base.getVertexBufferObjectManager());
		SkyBackground.setSize((menuTextures.Background1Region10.getWidth()*Main.CAMERA_HEIGHT)/menuTextures.Background1Region10.getHeight(), Main.CAMERA_HEIGHT);		
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, SkyBackground));

		scene.setBackground(autoParallaxBackground);

		final Sprite[] FarBackground=new Sprite[10];

		for(int i=0;i<10;i++)
		{
			FarBackground[i]=new Sprite(i*1024,0,this.menuTextures.FarBackgroundRegion10,base.getVertexBufferObjectManager());
			FarBackground[i].setCullingEnabled(true);
			this.scene.attachChild(FarBackground[i]);
		}

		this.mSVGDoc = new SVGDoc(base,this.mPhysicsWorld);
		this.loadSVG();
		this.mSVGDoc.setPosition(0, 0);
		//creaza perete stanga
		IAreaShape wall=new Rectangle(0, 0,10,Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
		Body wallBody=PhysicsFactory.createBoxBody(this.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody,wallFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall ,wallBody, true, true));


		new Rectangle(8182, 0,10,Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());


		// Sits at x 4440 with its bottom on the screen's bottom edge and 80% opacity; it has no
		// body, so it is only visual.
		Sprite water=new Sprite(4440,Main.CAMERA_HEIGHT-menuTextures.WaterRegion.getHeight(),this.menuTextures.WaterRegion,base.getVertexBufferObjectManager());
		water.setAlpha(0.8f);
		
		scene.attachChild(water);

		// The picture's bottom edge is 40 above the screen bottom.
		Sprite bridge=new Sprite(4348,Main.CAMERA_HEIGHT-menuTextures.BridgeRegion.getHeight()-40,this.menuTextures.BridgeRegion,base.getVertexBufferObjectManager());

		// The invisible 10-high collision strip starts 35 below the picture's top; with a 100-high
		// bridge and camera height 480, the picture spans 340–440 and the strip 375–385.
		Rectangle bridge_rectangle=new Rectangle(4348, Main.CAMERA_HEIGHT-menuTextures.BridgeRegion.getHeight()-5,
				menuTextures.BridgeRegion.getWidth(), 10, base.getVertexBufferObjectManager());


		Body bridge_collision=PhysicsFactory.createBoxBody(this.mPhysicsWorld, bridge_rectangle, BodyDef.BodyType.StaticBody,wallFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bridge_rectangle ,bridge_collision, true, true));

		scene.attachChild(bridge);


		// Holds up to 8 tiles, so Lvl10Ground must not be longer.
		Ground=new Sprite[8];

		for (int i=0;i<menuTextures.Lvl10Ground.length;i++)
		{

			Ground[i]=new Sprite(i*1024,224, this.menuTextures.Lvl10Ground[i], base.getVertexBufferObjectManager());
			Ground[i].setCullingEnabled(true);
			this.scene.attachChild(Ground[i]);

		}

		stock= new Stocare(this.scene,menuTextures,this.mPhysicsWorld,Boxes,this,0.5f,base,127,Main.CAMERA_HEIGHT);
		truck = new Truck(this.scene, this.menuTextures, this.mPhysicsWorld,base,200);

		// Placed at x 2110, with its y taken from the pillar texture's height less 100; its
		// dynamic body makes it fall and move under physics.
		Sprite wood=new Sprite(2110,Main.CAMERA_HEIGHT-menuTextures.PillarRegion.getHeight()-100,this.menuTextures.WoodRegion,base.getVertexBufferObjectManager());

		Body woodShapeBody=PhysicsFactory.createBoxBody(this.mPhysicsWorld, wood, BodyDef.BodyType.DynamicBody,DynamicFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wood ,woodShapeBody, true, true));
		scene.attachChild(wood);

		dController =new DigitalController(this,this.scene,menuTextures,truck,Boxes,2,base);

		base.mCamera.setHUD(dController.hud);

		// Needs the chassis body and the controller made above.
		finish=new FinishLine(this.scene,menuTextures,mPhysicsWorld,truck.chassisBody,dController,7900,170,base);
		// Attached after the other children, so it is drawn over them.
		scene.attachChild(this.mSVGDoc);
		this.mSVGDoc.setPosition(100, 450);
		this.CheckFinish();

		// Steps the physics world each frame.
		this.scene.registerUpdateHandler(mPhysicsWorld);
		base.getEngine().getScene().clearChildScene();
		base.getEngine().getScene().setChildScene(scene);
	
	}

	/**
	 * Reads the done flag that CheckFinish sets when the won/lost result is shown.
	 */
	public boolean Done()
	{
		return done;
	}
	
	/**
	 * Overwrites the done flag; CheckFinish also checks finished, so this alone does not reopen
	 * the finish check.
	 */
	public void DoneSet(boolean v)
	{
		done=v;
	}

}
