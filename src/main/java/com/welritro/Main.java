/*
 * Runs the game's activity: it sets up the engine and camera, shows a timed splash of three fading
 * images, and then builds the main menu. It also holds static state that other screens read,
 * namely the level database and the sensor setting, and it overlays a banner ad on the render
 * view. ClearEverything rebuilds the level chooser and resets the camera, and the settings file is
 * read at start-up and written through WriteSettings.
 */
package com.welritro;

import android.opengl.GLES20;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.modifier.IModifier;

public class Main extends SimpleBaseGameActivity 
{
	
    /**
     * Logical screen size used by every screen to place sprites and by the camera and resolution
     * policy.
     */
    public static int CAMERA_WIDTH = 800;
    public static int CAMERA_HEIGHT = 480;
    /**
     * Shared by all screens. For example, LevelChooser reads level unlock and star data from it.
     */
    public static DatabaseHandler db;
    /**
     * "1" when the stored setting is "1", otherwise "0".
     */
    public static String sensorOn;
    public BoundCamera mCamera;
    public BoundCamera mBoundChaseCamera;
    public Scene scene;
    private MenuTextures menuTextures;
    public MainMenu mainMenu;
    public SceneManager sceneManager;
    public Options optionsMenu;
    public About aboutMenu;
    public LevelChooser levelChooser;
    public AdView adView;
    private TextureRegion mLogo;
	private TextureRegion mLogoAndengine;
	private TextureRegion mLoadingText;
	private LimitedFPSEngine engine;
 	
	public EngineOptions onCreateEngineOptions() 
	{
        // Camera bounds run from 0 to 8192 horizontally and from 0 to one screen height
        // vertically, so a chased entity can scroll the view sideways across a wide level.
        this.mCamera = new BoundCamera(0,0,CAMERA_WIDTH, CAMERA_HEIGHT,0,8192,0,CAMERA_HEIGHT);
        // The engine is built here rather than in onCreateEngine so the options it carries can be
        // adjusted below and then returned.
        engine = new LimitedFPSEngine(new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera),50);
        
        engine.getEngineOptions().setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engine.getEngineOptions().getAudioOptions().setNeedsMusic(true);
        engine.getEngineOptions().getAudioOptions().setNeedsSound(true);
        engine.getEngineOptions().getTouchOptions().setNeedsMultiTouch(true);
		return engine.getEngineOptions();
	}
	/**
	 * Hands the activity the engine built with the options, capped at 50 frames per second.
	 */
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return engine;
	}
	protected void onCreateResources() {
		try 
		{		
			// Each splash image is decoded from the APK assets into its own texture and loaded
			// before its region is taken. If an IOException occurs, it is caught and ignored, and
			// any region after the failing one stays unset.
			final Texture Logo = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/logo.png");
				}
			});
			Logo.load();
			this.mLogo = TextureRegionFactory.extractFromTexture(Logo);
			final Texture LogoAndengine = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/andengine_logo.png");
				}
			});
			LogoAndengine.load();
			this.mLogoAndengine = TextureRegionFactory.extractFromTexture(LogoAndengine);
			final Texture LoadingText = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/loading.png");
				}
			});
			LoadingText.load();
			this.mLoadingText = TextureRegionFactory.extractFromTexture(LoadingText);
		} catch (final IOException e) {
			}
		}
	protected Scene onCreateScene() {
		//Creating the database for the game
		db = new DatabaseHandler(this);
		//checking if we have sensor on or sensor off
		String toSensor = "0";
		// A failed read keeps the default "0".
		try{toSensor = ReadSettings();}
		catch (IOException e){e.printStackTrace();}
		if (toSensor.equals("1")) sensorOn = "1"; else sensorOn = "0";
		scene = new Scene();
		scene.setBackground(new Background(0,0,0));
		final float centerX = CAMERA_WIDTH / 2;
		final float centerY = CAMERA_HEIGHT /2;
		final Sprite logo  = new Sprite(centerX - this.mLogo.getWidth() / 2 , centerY - this.mLogo.getHeight() / 2, this.mLogo, this.getVertexBufferObjectManager());
		logo.setScale(0.5f);
		logo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final Sprite logoAndengine  = new Sprite(centerX - this.mLogoAndengine.getWidth() / 2, centerY - this.mLogoAndengine.getHeight() / 2, this.mLogoAndengine, this.getVertexBufferObjectManager());
		logoAndengine.setScale(0.5f);
		// The second and third sprites wait off screen and fully transparent until the earlier
		// sequence finishes and moves them into place.
		logoAndengine.setPosition(-1000, -1000);
		logoAndengine.setAlpha(0);
		logoAndengine.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final Sprite loadingText  = new Sprite(centerX - this.mLoadingText.getWidth() / 2, centerY - this.mLoadingText.getHeight() / 2, this.mLoadingText, this.getVertexBufferObjectManager());
		loadingText.setPosition(-1000,-1000);
		loadingText.setAlpha(0);
		loadingText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// All three sequences start together when the scene starts. The logo grows from scale 0.5
		// to 0.6 over 3 s and then fades out over 1 s, finishing at t = 4 s.
		final SequenceEntityModifier entityModifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				logoAndengine.setPosition(centerX - mLogoAndengine.getWidth() /2, centerY - mLogoAndengine.getHeight() / 2);
			}
		},new ScaleModifier(3 , 0.5f , 0.6f),new AlphaModifier(1, 1, 0));
		logo.registerEntityModifier(entityModifier);
		// Runs for 5 + 1 + 3 + 1 = 10 s. The logo is placed on screen at t = 4 s but stays
		// invisible until its fade-in begins at t = 5 s.
		final SequenceEntityModifier entityModifier2 = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				loadingText.setPosition(centerX - mLoadingText.getWidth() / 2 , centerY - mLoadingText.getHeight() / 2);
			}
		},new DelayModifier(5),new AlphaModifier(1,0,1),new ScaleModifier(3, 0.5f , 0.6f),new AlphaModifier(1, 1, 0));
		logoAndengine.registerEntityModifier(entityModifier2);
		// Waits 10 s, fades in over 1 s, and at t = 11 s hands over to the main menu.
		final SequenceEntityModifier entityModifier3 = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				LoadMainMenu();
				}
			},new DelayModifier(10),new AlphaModifier(1,0,1));
		loadingText.registerEntityModifier(entityModifier3);
		scene.attachChild(logo);
		scene.attachChild(logoAndengine);
		scene.attachChild(loadingText);
		return scene;
	}
	/**
	 * MenuTextures must exist before MainMenu, which takes it as an argument.
	 */
	public void LoadMainMenu(){
		menuTextures = new MenuTextures(this);
		sceneManager = new SceneManager(this);
		mainMenu = new MainMenu(this,menuTextures);
		this.getEngine().setScene(mainMenu.scene);
	}

	@Override
	protected void onSetContentView() {
		// Builds the view hierarchy by hand: the render surface fills a FrameLayout, and the
		// banner ad sits on top of it, centred at the top.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams =
    		new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		AdRequest adReq = new AdRequest();
		adView.loadAd(adReq);
		final android.widget.FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		final FrameLayout frameLayout = new FrameLayout(this);      
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView,adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	/**
	 * Returns from a level to a freshly built chooser, so newly unlocked levels and stars are read
	 * again. The camera then stops following any entity and snaps back to the origin at screen
	 * size.
	 */
	public void ClearEverything(){
		levelChooser = new LevelChooser(this,menuTextures);
		this.getEngine().setScene(levelChooser.scene);
		mCamera.setChaseEntity(null);
		mCamera.set(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	}
	public void WriteSettings(String toWrite)
	{
		try
		{
			// Mode 0 is private mode, so each call replaces the file's whole content. An
			// IOException is caught and ignored.
			OutputStreamWriter out = new OutputStreamWriter(openFileOutput("settings.dat", 0));
			out.write(toWrite);
			out.close();
		}
		catch (IOException e){}
	}
	/**
	 * Does not call super, so the back key does nothing.
	 */
	public void onBackPressed()
	{
		
	}
	/**
	 * Returns the last line of settings.dat. It returns "0" if the file is missing or empty.
	 */
	public String ReadSettings() throws IOException
	{
		
		String ret = "0";
		try {
			InputStream instream = openFileInput("settings.dat");
			if ( instream != null ) 
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				while (( line = buffreader.readLine()) != null) 
					ret = line;	
			}
			instream.close();
		}
			
		catch (FileNotFoundException e) {}
		
	return ret;
	}
}
