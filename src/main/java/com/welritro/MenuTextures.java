/*
 * Loads every texture region, font and music track the menus and levels read, using the Main
 * activity's texture, font and music managers and its asset folder. The constructor first adds ten
 * level entries through Main.db, then runs the always-needed loaders in a fixed order: level
 * chooser, vehicles, input buttons, models, messages, main menu (which also builds the fonts), and
 * sounds. Per-level ground and background regions are not loaded up front; LoadLevel loads them
 * for one level on demand and then builds that level's object into the levels array. All results
 * are published through public fields that other classes read directly.
 */
package com.welritro;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * All asset loading runs synchronously inside the constructor on whatever thread constructs the
 * object, so every shared region except the per-level ones is set once the constructor returns.
 */
public class MenuTextures extends Thread {
	/**
	 * Owning activity that supplies the texture, font and music managers and the AssetManager each
	 * loader reads from; it is also passed on to every Level it builds.
	 */
	private Main base;
	/**
	 * Ten slots indexed by the zero-based levelID given to LoadLevel, so slot 0 holds Level1 and
	 * slot 9 holds Level10; each slot stays null until LoadLevel is called for it.
	 */
	public Level[] levels;
	// ===========================================================
	// Fonts
	// ===========================================================

	public Font mFont;
	/**
	 * Same font file as mFont but at 60 instead of 40, each with its own 256x256 atlas.
	 */
	public Font mFont2;
	/**
	 * Bold default-typeface font with a coloured fill and a dark 2-pixel stroke, built in
	 * loadMainMenu rather than read from an asset.
	 */
	public Font mFontStroke;

	public Texture mFontTexture;

	// ===========================================================
	// Textures
	// ===========================================================

	// Image
	public TextureRegion mLevel;
	public TextureRegion mLevelLocked;
	/**
	 * Four regions from stars0.png to stars3.png, so the index equals the number in the file name;
	 * filled by loadLevelChooser.
	 */
	public TextureRegion[] Stars;

	//Vehicle Textures
	public TextureRegion Chassis1;
	public TextureRegion Wheel1;
	public TextureRegion Suspensions1;
	
	//BUTTONS
	public TextureRegion btnFull;
	public TextureRegion mButton;
	public TextureRegion mTutorial;
	public TextureRegion mBtnNewGameRegion;
	public TextureRegion mBtnMainMenuRegion;
	public TextureRegion mBtnTutorialRegion;
	public TextureRegion mBtnResetRegion;
	public TextureRegion mBtnBack2Region;
	public TextureRegion mBtnQuitRegion;
	public TextureRegion mBtnOptionsRegion;
	public TextureRegion mBtnAboutRegion;
	public TextureRegion btnBackRegion;
	public TextureRegion LoadBarFull;
	public TextureRegion LoadBarEmpty;
	public TextureRegion AccelerateRegion;
	public TextureRegion BrakeRegion;
	public TextureRegion LeftRegion;
	public TextureRegion RightRegion;
	public TextureRegion PauseRegion;
	public TextureRegion PauseBackgroundRegion;
	public TextureRegion CheckBoxRegionEmpty;
	public TextureRegion CheckBoxRegionFull;
	public TextureRegion ProgressBarRegionEmpty;
	public TextureRegion ProgressBarRegionFull;
	public TextureRegion btnGoRegion;
	public TextureRegion btnArrowRegion;
	public TextureRegion OptionsChecked;
	public TextureRegion OptionsButtons;
	public TextureRegion OptionsAcceleration;
	public TextureRegion btnAndroidromania;
	public TextureRegion btnTwitter;
	// WON / LOST
	public TextureRegion WonRegion;
	public TextureRegion LostRegion;
	public TextureRegion imgLockedRegion;
	public TextureRegion mLogo;
	public TextureRegion mLogoAndengine;
	// Creare - background menu
	public TextureRegion mBackgroundRegion;
	// Creare - MODELS
	public TextureRegion SmokeRegion;
	public TextureRegion CircleRegion;
	public TextureRegion StocareRegion;
	public TextureRegion StocareRegion2;
	public TextureRegion PaletRegion;
	public TextureRegion BoxRegion;
	public TextureRegion FinishRegion;
	public TextureRegion FarBackgroundRegion;
	public TextureRegion FarBackgroundRegion2;
	public TextureRegion FarBackgroundRegion3;
	public TextureRegion FarBackgroundRegion4;
	public TextureRegion FarBackgroundRegion5;
	public TextureRegion FarBackgroundRegion6;
	public TextureRegion FarBackgroundRegion7;
	public TextureRegion FarBackgroundRegion8;
	public TextureRegion FarBackgroundRegion9;
	public TextureRegion FarBackgroundRegion10;
	public TextureRegion BarrelRegion;
	public TextureRegion BackgroundRegion;

	//BUTTONS
	public TextureRegion ButtonLeft;
	public TextureRegion ButtonRight;
	public TextureRegion ButtonBuy;
	public TextureRegion ButtonBuyWhite;
	public TextureRegion ButtonVehicle;  // Select buton
 	public TextureRegion ChooseTruck; // Select truck
 	
	//LEVEL 1
	public TextureRegion[] Lvl1Ground;
	public TextureRegion Background1Region;
	public RepeatingSpriteBackground Lvl1Background;

	//LEVEL 2
	public TextureRegion[] Lvl2Ground;
	/**
	 * Assigned by loadLevel2, loadLevel9 and loadLevel10, all from gfx/level2/bridge.png, so
	 * whichever of these ran last owns the current region.
	 */
	public TextureRegion BridgeRegion;
	public TextureRegion Background1Region2;
	
	//LEVEL 3
	public TextureRegion[] Lvl3Ground;
	public TextureRegion Background1Region3;
	
	//LEVEL 4
	public TextureRegion[] Lvl4Ground;
	public TextureRegion Background1Region4;
	
	//LEVEL 5
	public TextureRegion[] Lvl5Ground;
	public TextureRegion Background1Region5;
	
	//LEVEL6
	public TextureRegion[] Lvl6Ground;
	public TextureRegion Background1Region6;	
	
	//LEVEL 7
	public TextureRegion[] Lvl7Ground;
	public TextureRegion Background1Region7;
	
	//LEVEL 8
	public TextureRegion[] Lvl8Ground;
	public TextureRegion Background1Region8;
	
	//LEVEL 9
	public TextureRegion[] Lvl9Ground;
	public TextureRegion Background1Region9;
	
	//LEVEL 10
	public TextureRegion[] Lvl10Ground;
	public TextureRegion Background1Region10;
	public TextureRegion PillarRegion;
	public TextureRegion WoodRegion;
	public TextureRegion WaterRegion;
	
	//Music
	public Music sBackgroundMenu;
	/**
	 * Like sBackgroundMenu, these tracks are created in loadSounds; only the menu track is set to
	 * loop, so each of these plays once per play call unless a caller changes that.
	 */
	public Music sStart;
	public Music sStop;
	public Music sIdle;
	public Music sLo;
	public Music sHi;
	public Music sCrash;
	
	/**
	 * Calling this kicks off all shared asset loading, so it must run once base's engine, managers
	 * and Main.db are ready.
	 */
	public MenuTextures(Main base){
		this.base = base;
		levels = new Level[10];
		// Runs i from 1 to 10 inclusive, one entry per slot of levels; level number 1 is passed
		// "1" and levels 2 to 10 are passed "0", each with 0 as the third argument.
		for(int i = 1; i<levels.length+1;i++){
			if(i==1)
				Main.db.addLevel(i, "1", 0);
			else Main.db.addLevel(i, "0", 0);
		}
		// start() comes before any loading, yet every loader below is still called directly by
		// this constructor, not from a run method.
		this.start();
		
		// Each loader has its own try, so an IOException in one loader leaves only that loader's
		// later fields null and the following loaders still run.
		loadLevelChooser();
		loadVehicles();
		loadInputButtons();
		loadModels();
		loadMessages();
		loadMainMenu();
		loadSounds();
	}
	
	/**
	 * Creates the seven tracks from the mfx folder through the engine's music manager. If one file
	 * fails, the catch is empty, so that track and every one after it in this block stay null; for
	 * example, a missing idle.ogg leaves sIdle, sLo, sHi, sStop and sCrash null and skips
	 * setLooping.
	 */
	private void loadSounds() {
		try {
			//menu
			this.sBackgroundMenu =  MusicFactory.createMusicFromAsset(base.getEngine().getMusicManager(), base, "mfx/background_menu.ogg");
			this.sStart = MusicFactory.createMusicFromAsset(base.getEngine().getMusicManager(), base, "mfx/start.ogg");
			this.sIdle = MusicFactory.createMusicFromAsset(base.getEngine().getMusicManager(), base, "mfx/idle.ogg");
			this.sLo = MusicFactory.createMusicFromAsset(base.getEngine().getMusicManager(), base, "mfx/lo.ogg");
			this.sHi = MusicFactory.createMusicFromAsset(base.getEngine().getMusicManager(), base, "mfx/hi.ogg");
			this.sStop = MusicFactory.createMusicFromAsset(base.getEngine().getMusicManager(), base, "mfx/stop.ogg");
			this.sCrash = MusicFactory.createMusicFromAsset(base.getEngine().getMusicManager(), base, "mfx/crash.ogg");

			
			// Only the menu background track loops, and this line runs only if all seven creations
			// above succeeded.
			sBackgroundMenu.setLooping(true);
		} catch (IOException e) {
		}
		
	}

	/**
	 * Loads the textures for one level and then builds its Level object into levels[levelID].
	 * Loading comes first so the new level is handed a MenuTextures whose fields for that level
	 * are already filled. Calling it again for the same id reloads the textures and replaces the
	 * slot.
	 */
	public void LoadLevel(int levelID) {
		
		// levelID is zero-based while the loaders and classes are one-based: 0 runs loadLevel1 and
		// Level1, 4 runs loadLevel5 and Level5. Any value outside 0 to 9 matches no case, so
		// nothing is loaded and levels is left untouched.
		switch(levelID){
		case 0:
			loadLevel1();
			levels[levelID] = new Level1(base,this);
			
			break;
		case 1:
			loadLevel2();
			levels[levelID] = new Level2(base,this);
			break;
		case 2:
			loadLevel3();
			levels[levelID] = new Level3(base,this);
			break;
		case 3:
			loadLevel4();
			levels[levelID] = new Level4(base,this);
			break;
		case 4:
			loadLevel5();
			levels[levelID] = new Level5(base,this);
			break;
		case 5:
			loadLevel6();
			levels[levelID] = new Level6(base,this);
			break;
		case 6:
			loadLevel7();
			levels[levelID] = new Level7(base,this);
			break;
		case 7:
			loadLevel8();
			levels[levelID] = new Level8(base, this);
			break;
		case 8:
			loadLevel9();
			levels[levelID] = new Level9(base,this);
			break;
		// Last case, so no break is needed; execution simply leaves the switch.
		case 9:
			loadLevel10();
			levels[levelID] = new Level10(base,this);
			
		}
	}
 
	/**
	 * Builds the three fonts first, then each menu and options texture in turn. A failed asset
	 * ends the whole block through the empty catch, so every field assigned after that point stays
	 * null while the earlier ones keep their values.
	 */
	private void loadMainMenu() {
		try {

			//FONT
			ITexture FontTexture = new BitmapTextureAtlas(base.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
			// Arguments are font manager, atlas, asset manager, path, size 40, antialiasing on,
			// and black fill; load() must follow before the font can be drawn.
			this.mFont = FontFactory.createFromAsset(base.getFontManager(), FontTexture, base.getAssets(), "fonts/Opificio.ttf", 40f, true, Color.BLACK);
			this.mFont.load();

			//FONT
			ITexture FontTexture2 = new BitmapTextureAtlas(base.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
			mFont2 = FontFactory.createFromAsset(base.getFontManager(), FontTexture2, base.getAssets(), "fonts/Opificio.ttf", 60f, true, Color.BLACK);
			mFont2.load();

			//FONT
			ITexture FontTextureStroke = new BitmapTextureAtlas(base.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
			// Size 50 with antialiasing, fill rgb(232,204,91), stroke width 2 and stroke colour
			// rgb(32,32,32), drawn from the platform's bold default typeface instead of an asset
			// file.
			this.mFontStroke = new StrokeFont(base.getFontManager(), FontTextureStroke, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 50, true, Color.rgb(232,204,91), 2, Color.rgb(32,32,32));
			this.mFontStroke.load();

			// The opener is how BitmapTexture reads the image, and its constructor may read
			// through it and throw IOException; that is why each texture in this method sits
			// inside the single try.
			Texture Background = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/background_main.jpg");
				}
			});
			// load() must come before extraction so the texture exists in the texture manager when
			// the region is drawn.
			Background.load();
			// extractFromTexture yields a region covering the whole texture, so each image file
			// maps to exactly one full-size region here.
			mBackgroundRegion = TextureRegionFactory.extractFromTexture(Background);

			Texture mBtnNewGame = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/new_game.png");
				}
			});
			mBtnNewGame.load();
			mBtnNewGameRegion = TextureRegionFactory.extractFromTexture(mBtnNewGame);

			Texture mBtnOptions = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/options.png");
				}
			});
			mBtnOptions.load();
			mBtnOptionsRegion = TextureRegionFactory.extractFromTexture(mBtnOptions);

			Texture mBtnAbout = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/about.png");
				}
			});
			mBtnAbout.load();
			mBtnAboutRegion = TextureRegionFactory.extractFromTexture(mBtnAbout);

			Texture mBtnQuit = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/quit.png");
				}
			});
			mBtnQuit.load();
			mBtnQuitRegion = TextureRegionFactory.extractFromTexture(mBtnQuit);

			Texture mBtnBack2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/back2.png");
				}
			});
			mBtnBack2.load();
			mBtnBack2Region = TextureRegionFactory.extractFromTexture(mBtnBack2);

			Texture mBtnReset = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/reset.png");
				}
			});
			mBtnReset.load();
			mBtnResetRegion = TextureRegionFactory.extractFromTexture(mBtnReset);
			// Main Menu
			Texture mBtnMainMenu = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/main_menu.png");
				}
			});
			mBtnMainMenu.load();
			mBtnMainMenuRegion = TextureRegionFactory.extractFromTexture(mBtnMainMenu);

			//LOGO
			Texture Logo = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/logo.png");
				}
			});
			Logo.load();
			mLogo = TextureRegionFactory.extractFromTexture(Logo);
			//LEFT BUTTON CHOOSE VEHICLE
			Texture Left = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/left.png");
				}
			});
			Left.load();
			ButtonLeft = TextureRegionFactory.extractFromTexture(Left);
			
			//RIGHT BUTTON CHOOSE VEHICLE
			Texture Right = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/right.png");
				}
			});
			Right.load();
			ButtonRight = TextureRegionFactory.extractFromTexture(Right);
			
			//OPTIONS ACCELEARATION
			Texture optsAcc = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/acceleration.png");
				}
			});
			optsAcc.load();
			OptionsAcceleration = TextureRegionFactory.extractFromTexture(optsAcc);
			
			//OPTIONS BUTTONS
			Texture optsButt = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/buttons.png");
				}
			});
			optsButt.load();
			OptionsButtons = TextureRegionFactory.extractFromTexture(optsButt);
			
			//OPTIONS CHECK BOX
			Texture optsCheck = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/checked.png");
				}
			});
			optsCheck.load();
			OptionsChecked = TextureRegionFactory.extractFromTexture(optsCheck);
			
			//TWITTER
			Texture Twitter = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/twitter.png");
				}
			});
			Twitter.load();
			btnTwitter =  TextureRegionFactory.extractFromTexture(Twitter);
			
			Texture AndroidRomania = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/androidromania.png");
				}
			});
			AndroidRomania.load();
			btnAndroidromania =  TextureRegionFactory.extractFromTexture(AndroidRomania);
			
			//Buy Full Version
			Texture full = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/buyfull.png");
				}
			});
			full.load();
			btnFull =  TextureRegionFactory.extractFromTexture(full);
			
			//Tutorial button
			Texture tut1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/tutorial.png");
				}
			});
			tut1.load();
			mBtnTutorialRegion = TextureRegionFactory.extractFromTexture(tut1);
			
			//Tutorial image
			Texture tut2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/buttons/tut.png");
				}
			});
			tut2.load();
			mTutorial = TextureRegionFactory.extractFromTexture(tut2);
			
		} catch (IOException e) {
		}
	}

	/**
	 * Loads the two result images into WonRegion and LostRegion; if won.png fails, lost.png is
	 * never tried.
	 */
	private void loadMessages() {
		try{
			Texture won = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/messages/won.png");
				}
			});
			won.load();
			WonRegion = TextureRegionFactory.extractFromTexture(won);
			Texture lost = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/messages/lost.png");
				}
			});
			lost.load();
			LostRegion = TextureRegionFactory.extractFromTexture(lost);
		}catch (IOException e){
		}
	}

	/**
	 * Loads the shared scene-object textures in a fixed sequence; a failure stops the sequence, so
	 * fields later in the list stay null.
	 */
	private void loadModels() {
		try{
			Texture stocare1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/stocare1.png");
				}
			});
			stocare1.load();
			StocareRegion = TextureRegionFactory.extractFromTexture(stocare1);
			Texture stocare2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/stocare2.png");
				}
			});
			stocare2.load();
			StocareRegion2 = TextureRegionFactory.extractFromTexture(stocare2);
			Texture palet1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/palet.png");
				}
			});
			palet1.load();
			PaletRegion = TextureRegionFactory.extractFromTexture(palet1);
			Texture box1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/box.png");
				}
			},TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			box1.load();
			BoxRegion = TextureRegionFactory.extractFromTexture(box1);
			Texture barrel = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/barrel.png");
				}
			},TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			barrel.load();
			BarrelRegion = TextureRegionFactory.extractFromTexture(barrel);
			Texture finish1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/finish.png");
				}
			});
			finish1.load();
			FinishRegion = TextureRegionFactory.extractFromTexture(finish1);
			Texture smoke1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/particle_fire.png");
				}
			});
			smoke1.load();
			// SmokeRegion is read from particle_fire.png, so the field name and the file name
			// differ.
			SmokeRegion = TextureRegionFactory.extractFromTexture(smoke1);
			Texture circle1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/models/circle.png");
				}
			});
			circle1.load();
			CircleRegion = TextureRegionFactory.extractFromTexture(circle1);
		}
		catch (IOException e){
		}
	}

	/**
	 * Public, unlike the other per-level loaders, so callers can reload level 1 without going
	 * through LoadLevel. It fills eight ground regions, then the near and far backgrounds, all in
	 * one try, so a failed ground tile skips both backgrounds.
	 */
	public void loadLevel1(){
		try {
				// A fresh array each call, so a failure partway leaves the remaining slots null
				// rather than holding regions from an earlier load.
				Lvl1Ground = new TextureRegion[8];
				for(int i=0; i<Lvl1Ground.length;i++){
					// The anonymous opener can only capture a final local, and i keeps changing,
					// so each pass copies it into j.
					final int j = i;
					Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
						@Override
						public InputStream open() throws IOException {
							// j is zero-based while the files are one-based: i = 0 opens g1.png
							// and i = 7 opens g8.png, the last of the eight.
							return base.getAssets().open("gfx/level1/g"+Integer.toString(j+1)+".png");
						}
					},TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					temp.load();
					Lvl1Ground[i]=TextureRegionFactory.extractFromTexture(temp);
				}
				Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level1/background.jpg");
					}
				});
				b1.load();
				Background1Region = TextureRegionFactory.extractFromTexture(b1);
				Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level1/background_far.png");
					}
				},TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				b2.load();
				FarBackgroundRegion = TextureRegionFactory.extractFromTexture(b2);
			}
		catch (IOException e){
		}
	}
	/**
	 * Same pattern as level 1 with eight ground tiles, plus a bridge region loaded before the
	 * backgrounds.
	 */
	private void loadLevel2() {
		try{
			Lvl2Ground = new TextureRegion[8];
			for(int i=0; i<Lvl2Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level2/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl2Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture bridge = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level2/bridge.png");
				}
			});
			bridge.load();
			BridgeRegion = TextureRegionFactory.extractFromTexture(bridge);
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level2/background.jpg");
				}
			});
			b1.load();
			Background1Region2 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level2/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion2 = TextureRegionFactory.extractFromTexture(b2);
		}
		catch (IOException e){
		}
	}
	
	/**
	 * Eight ground tiles, then near and far backgrounds, all from the level3 folder.
	 */
	private void loadLevel3() {
		try{
			Lvl3Ground = new TextureRegion[8];
			for(int i=0; i<Lvl3Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level3/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl3Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level3/background.jpg");
				}
			});
			b1.load();
			Background1Region3 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level3/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion3 = TextureRegionFactory.extractFromTexture(b2);
		}
		catch (IOException e){
		}
	}
	
	/**
	 * Same three-step sequence as level 3, reading from the level4 folder.
	 */
	private void loadLevel4() {
		try{
			Lvl4Ground = new TextureRegion[8];
			for(int i=0; i<Lvl4Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level4/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl4Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level4/background.jpg");
				}
			});
			b1.load();
			Background1Region4 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level4/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion4 = TextureRegionFactory.extractFromTexture(b2);
		}
		catch (IOException e){
		}
	}
	
	/**
	 * Same three-step sequence, reading from the level5 folder.
	 */
	private void loadLevel5() {
		try{
			Lvl5Ground = new TextureRegion[8];
			for(int i=0; i<Lvl5Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level5/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl5Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level5/background.jpg");
				}
			});
			b1.load();
			Background1Region5 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level5/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion5 = TextureRegionFactory.extractFromTexture(b2);
		}
		catch (IOException e){
		}
	}
	/**
	 * Eight ground tiles and the near background from the level6 folder; the far background is
	 * read from the level1 folder.
	 */
	private void loadLevel6() {
		try{
			Lvl6Ground = new TextureRegion[8];
			for(int i=0; i<Lvl6Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level6/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl6Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level6/background.jpg");
				}
			});
			b1.load();
			Background1Region6 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level1/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion6 = TextureRegionFactory.extractFromTexture(b2);
		}
		catch (IOException e){
		}
	}
	/**
	 * Same sequence with every file from the level7 folder.
	 */
	private void loadLevel7() {
		try{
			Lvl7Ground = new TextureRegion[8];
			for(int i=0; i<Lvl7Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level7/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl7Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level7/background.jpg");
				}
			});
			b1.load();
			Background1Region7 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level7/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion7 = TextureRegionFactory.extractFromTexture(b2);
		}
		catch (IOException e){
		}
	}
	
	/**
	 * Ground and near background from level8; the far background comes from the level2 folder.
	 */
	private void loadLevel8() {
		try{
			Lvl8Ground = new TextureRegion[8];
			for(int i=0; i<Lvl8Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level8/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl8Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level8/background.jpg");
				}
			});
			b1.load();
			Background1Region8 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level2/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion8 = TextureRegionFactory.extractFromTexture(b2);
		}
		catch (IOException e){
		}
	}
	
	/**
	 * Ground and both backgrounds from level9, then the shared bridge from the level2 folder,
	 * which replaces BridgeRegion.
	 */
	private void loadLevel9() {
		try{
			Lvl9Ground = new TextureRegion[8];
			for(int i=0; i<Lvl9Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level9/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl9Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level9/background.jpg");
				}
			});
			b1.load();
			Background1Region9 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level9/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion9 = TextureRegionFactory.extractFromTexture(b2);
			// Loaded last in this method, so a failure in the earlier steps leaves BridgeRegion at
			// whatever an earlier level load set.
			Texture bridge = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level2/bridge.png");
				}
			});
			bridge.load();
			BridgeRegion = TextureRegionFactory.extractFromTexture(bridge);
		}
		catch (IOException e){
		}
	}
	
	/**
	 * Eight ground tiles, then the shared bridge, the near background, the far background from
	 * level1, and the pillar, wood and water regions from level10, in that order. One try covers
	 * all of them, so a missing pillar.png also leaves WoodRegion and WaterRegion unset.
	 */
	private void loadLevel10() {
		try{
			Lvl10Ground = new TextureRegion[8];
			for(int i=0; i<Lvl10Ground.length;i++){
				final int j = i;
				Texture temp = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return base.getAssets().open("gfx/level10/g"+Integer.toString(j+1)+".png");
					}
				});
				temp.load();
				Lvl10Ground[i]=TextureRegionFactory.extractFromTexture(temp);
			}
			
			Texture bridge = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level2/bridge.png");
				}
			});
			bridge.load();
			BridgeRegion = TextureRegionFactory.extractFromTexture(bridge);
			Texture b1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level10/background.jpg");
				}
			});
			b1.load();
			Background1Region10 = TextureRegionFactory.extractFromTexture(b1);
			Texture b2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level1/background_far.png");
				}
			});
			b2.load();
			FarBackgroundRegion10 = TextureRegionFactory.extractFromTexture(b2);
			Texture pillar = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level10/pillar.png");
				}
			});
			pillar.load();
			PillarRegion = TextureRegionFactory.extractFromTexture(pillar);
			Texture wood = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level10/wood.png");
				}
			});
			wood.load();
			WoodRegion = TextureRegionFactory.extractFromTexture(wood);
			
			Texture water = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level10/water.png");
				}
			});
			water.load();
			WaterRegion = TextureRegionFactory.extractFromTexture(water);
		}
		catch (IOException e){
		}
	}
	
	/**
	 * Loads the on-screen driving and pause controls: accelerate, brake, left, right, pause and
	 * the pause backdrop, in that order.
	 */
	private void loadInputButtons() {
		try {
			Texture mAccelerate = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/input_buttons/accelerate.png");
				}
			});
			mAccelerate.load();
			AccelerateRegion = TextureRegionFactory.extractFromTexture(mAccelerate);

			Texture mBrake = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/input_buttons/brake.png");
				}
			});
			mBrake.load();
			BrakeRegion = TextureRegionFactory.extractFromTexture(mBrake);

			Texture mLeft = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/input_buttons/left.png");
				}
			});
			mLeft.load();
			LeftRegion = TextureRegionFactory.extractFromTexture(mLeft);

			Texture mRight = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/input_buttons/right.png");
				}
			});
			mRight.load();
			RightRegion = TextureRegionFactory.extractFromTexture(mRight);

			Texture mPause = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/input_buttons/pause.png");
				}
			});
			mPause.load();
			PauseRegion = TextureRegionFactory.extractFromTexture(mPause);

			Texture mPauseBackground = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/input_buttons/pause_background.png");
				}
			});
			mPauseBackground.load();
			PauseBackgroundRegion = TextureRegionFactory.extractFromTexture(mPauseBackground);
		}
		catch (IOException e) {
		}
	}

	/**
	 * Loads the chassis, wheel and suspension images, each with premultiplied-alpha bilinear
	 * options.
	 */
	private void loadVehicles() {
		try{
			Texture mChassis1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/vehicles/chassis1.png");
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mChassis1.load();
			Chassis1 = TextureRegionFactory.extractFromTexture(mChassis1);

			Texture mWheel1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/vehicles/wheel1.png");
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mWheel1.load();
			Wheel1 = TextureRegionFactory.extractFromTexture(mWheel1);

			Texture suspensions1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/vehicles/suspensions1.png");
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			suspensions1.load();
			Suspensions1 = TextureRegionFactory.extractFromTexture(suspensions1);
		}
		catch(IOException e){
		}
	}

	/**
	 * Loads the level tile images for unlocked and locked states, then the four star images into
	 * Stars.
	 */
	private void loadLevelChooser() {
		try {
			Texture Level = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level_previews/level.png");
				}
			});
			Level.load();
			mLevel = TextureRegionFactory.extractFromTexture(Level);

			Texture LevelLocked = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level_previews/level_locked.png");
				}
			});
			LevelLocked.load();
			mLevelLocked = TextureRegionFactory.extractFromTexture(LevelLocked);
			// The array is created only after both tile images load, so a failure there leaves
			// Stars null rather than an empty array.
			this.Stars = new TextureRegion[4];
			Texture stars0 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level_previews/stars0.png");
				}
			});
			stars0.load();
			Stars[0] = TextureRegionFactory.extractFromTexture(stars0);
			Texture stars1 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level_previews/stars1.png");
				}
			});
			stars1.load();
			Stars[1] = TextureRegionFactory.extractFromTexture(stars1);
			Texture stars2 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level_previews/stars2.png");
				}
			});
			stars2.load();
			Stars[2] = TextureRegionFactory.extractFromTexture(stars2);
			Texture stars3 = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open("gfx/level_previews/stars3.png");
				}
			});
			stars3.load();
			Stars[3] = TextureRegionFactory.extractFromTexture(stars3);
		}
		catch(IOException e){
		}

	}

}
