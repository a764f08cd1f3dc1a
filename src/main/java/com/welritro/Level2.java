/*
 * Builds level 2, with one box, on top of Level, and assigns the document to Level's own mSVGDoc
 * field. loadMain resets the finish flags and creates a new scene and fixed-step physics world. It
 * layers the sky, far background, SVG scenery, a left wall and the ground tiles. Then it creates
 * the box store, truck, controller and a finish line at x 8050. It ends by calling CheckFinish and
 * making the scene the engine scene's child.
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

public class Level2 extends Level
{

	private Sprite Background;
	private int Boxes;

	public Level2(Main base,MenuTextures menuTextures)
	{
		this.base=base;
		this.menuTextures=menuTextures;
		Boxes=1;
		currentLevel=2;
		prize1=100;
		prize2=50;
		prize3=25;
	}

	/**
	 * Empties the document so loadSVG starts from no elements.
	 */
	public void removeDoc()
	{
		this.mSVGDoc.removeElements();
	}

	public void loadSVG()
	{
		// A failed load is swallowed and leaves the document empty.
		try {
			this.removeDoc();
			new SVGLoader(this.mSVGDoc, base.getVertexBufferObjectManager()).loadFromAsset("gfx/level2/level2.svg");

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


		// Changes at 10 per second, twice the rate in levels 1 and 10, so the sky scrolls faster.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 10);


		Sprite SkyBackground=new Sprite(0, 0, this.menuTextures.Background1Region2, base.getVertexBufferObjectManager());
		// Keeps the sky's aspect ratio at camera height, e.g. 2048×512 at a height of 480 becomes
		// 1920 wide.
		SkyBackground.setSize((menuTextures.Background1Region2.getWidth()*Main.CAMERA_HEIGHT)/menuTextures.Background1Region2.getHeight(), Main.CAMERA_HEIGHT);		
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, SkyBackground));

		scene.setBackground(autoParallaxBackground);

		final Sprite[] FarBackground=new Sprite[10];

		for(int i=0;i<10;i++)
		{
			// Ten culled 1024-wide tiles span x 0 to 10240.
			FarBackground[i]=new Sprite(i*1024,0,this.menuTextures.FarBackgroundRegion2,base.getVertexBufferObjectManager());
			FarBackground[i].setCullingEnabled(true);
			this.scene.attachChild(FarBackground[i]);
		}
		this.mSVGDoc = new SVGDoc(base,this.mPhysicsWorld);
		this.loadSVG();
		this.scene.attachChild(this.mSVGDoc);

		//creaza perete stanga
		IAreaShape wall=new Rectangle(0, 0,10,Main.CAMERA_HEIGHT,base.getVertexBufferObjectManager());
		// Static 10-wide wall at the left edge.
		Body wallBody=PhysicsFactory.createBoxBody(this.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody,wallFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall ,wallBody, true, true));
		// Holds up to 8 tiles, so Lvl2Ground must not be longer.
		Ground=new Sprite[8];


		for (int i=0;i<menuTextures.Lvl2Ground.length;i++)
		{

			Ground[i]=new Sprite(i*1024,224, this.menuTextures.Lvl2Ground[i], base.getVertexBufferObjectManager());
			Ground[i].setCullingEnabled(true);
			this.scene.attachChild(Ground[i]);

		}


		stock= new Stocare(this.scene,menuTextures,this.mPhysicsWorld,Boxes,this,1,base,118,Main.CAMERA_HEIGHT);
		truck = new Truck(this.scene, this.menuTextures, this.mPhysicsWorld,base,200);

		// Must follow the truck's creation; FinishLine and CheckFinish depend on both.
		dController =new DigitalController(this,this.scene,menuTextures,truck,Boxes,1,base);

		base.mCamera.setHUD(dController.hud);

		finish=new FinishLine(this.scene,menuTextures,mPhysicsWorld,truck.chassisBody,dController,8050,175,base);

		this.CheckFinish();

		// Steps the physics each frame.
		this.scene.registerUpdateHandler(mPhysicsWorld);
		// Replaces whatever level scene was showing with this one.
		base.getEngine().getScene().clearChildScene();
		base.getEngine().getScene().setChildScene(scene);

	
	}
}
