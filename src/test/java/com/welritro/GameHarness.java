package com.welritro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Plays the game as a player would: engine time on the main looper, touches in camera pixels. */
final class GameHarness {
	/** How far each level's rack is raised above the bottom of the screen. */
	static final int[] RACK_RAISED_BY = { 105, 118, 88, 114, 90, 89, 84, 96, 91, 127 };
	/**
	 * Centres of screen buttons, in camera pixels.
	 */
	static final float[] NEW_GAME = { 600, 90 }, OPTIONS = { 600, 200 }, ABOUT = { 600, 310 }, QUIT = { 600, 420 }, BUY_FULL = { 140, 425 };
	static final float[] BACK = { 90, 440 }, ACCELEROMETER = { 400, 60 }, BUTTONS = { 400, 160 };
	static final float[] RIGHT_ARROW = { 748, 428 }, LEFT_ARROW = { 664, 428 }, TUTORIAL = { 400, 445 }, SCREEN_CENTRE = { 400, 240 };
	static final float[] GAS = { 730, 410 }, BRAKE = { 70, 410 }, LEAN_LEFT = { 180, 420 };

	private GameHarness() {
	}

	/** Starts Main and runs the splash into the main menu. */
	static Main start() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Twelve seconds of looper time carries the splash through to the main menu.
		idle(12);
		return main;
	}

	static void idle(double seconds) {
		// Engine frames run on the main looper here, and idleFor runs everything due in the time
		// advanced. Example: 0.02 s becomes 20 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Sends a touch at a point of the camera to the activity, as the screen would. */
	static void touch(Main main, int action, float[] point) {
		ViewGroup content = main.findViewById(android.R.id.content);
		// The game's surface is taken as the first child of the content view's first child.
		View surface = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		int[] origin = new int[2];
		surface.getLocationInWindow(origin);
		long now = SystemClock.uptimeMillis();
		// Camera pixels are scaled to the view's size and shifted by its window origin. Example:
		// on a view twice the camera's width, x 100 lands at origin + 200.
		main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, origin[0] + point[0] * surface.getWidth() / Main.CAMERA_WIDTH,
				origin[1] + point[1] * surface.getHeight() / Main.CAMERA_HEIGHT, 0));
	}

	static void tap(Main main, float[] point) {
		touch(main, MotionEvent.ACTION_DOWN, point);
		touch(main, MotionEvent.ACTION_UP, point);
		// Lets the touch be handled before the next step.
		idle(0.1);
	}

	/** The centre of a level's button on page 0 of the chooser. */
	static float[] levelButton(int level) {
		// Five buttons a row, 148 px apart. Example: level 7 is column 1, row 1, at (254, 290).
		return new float[] { 106 + 148 * ((level - 1) % 5), 142 + 148 * ((level - 1) / 5) };
	}

	static MenuTextures textures(Main main) {
		try {
			// menuTextures is private in Main, so it is read by reflection.
			Field field = Main.class.getDeclaredField("menuTextures");
			field.setAccessible(true);
			return (MenuTextures) field.get(main);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps a level in the chooser on screen and waits for it to load. */
	static Level openLevel(Main main, int level) {
		tap(main, levelButton(level));
		idle(1.2);
		return textures(main).levels[level - 1];
	}

	/** Touches the rack's top and lets the cargo fall onto the truck. */
	static void dropCargo(Main main, int level) {
		tap(main, new float[] { 330, Main.CAMERA_HEIGHT - RACK_RAISED_BY[level - 1] - 230 });
		idle(4);
	}

	/** Holds a HUD button down until the level is decided (or a minute passes). */
	static void driveToFinish(Main main, Level level, float[] button) {
		touch(main, MotionEvent.ACTION_DOWN, button);
		// At most 120 × 0.5 s = 60 s of game time; stops as soon as the level is finished.
		for (int i = 0; i < 120 && !level.finished; i++)
			idle(0.5);
		touch(main, MotionEvent.ACTION_UP, button);
	}

	/** Waits, in real time and engine frames, for the level's 3 s finish timer to bring back a new level chooser. */
	static LevelChooser awaitChooser(Main main, LevelChooser previous) throws InterruptedException {
		// The finish timer needs real time as well as frames, so each round sleeps 50 ms and idles
		// 20 ms, for at most about 5 s. It waits for a new chooser that is also the engine scene.
		for (int i = 0; i < 100 && (main.levelChooser == previous || main.getEngine().getScene() != main.levelChooser.scene); i++) {
			Thread.sleep(50);
			idle(0.02);
		}
		idle(0.1);
		return main.levelChooser;
	}
}
