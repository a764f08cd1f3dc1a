/*
 * Checks the main menu and the screens it leads to by tapping camera points on a started game. New
 * Game, Options, About, Quit and Buy Full each show their scene or start their action. Back builds
 * a new main menu, the device Back key is ignored, and the scene manager empties the scene it
 * replaces.
 */
package com.welritro;

import static com.welritro.GameHarness.ABOUT;
import static com.welritro.GameHarness.ACCELEROMETER;
import static com.welritro.GameHarness.BACK;
import static com.welritro.GameHarness.BUTTONS;
import static com.welritro.GameHarness.BUY_FULL;
import static com.welritro.GameHarness.NEW_GAME;
import static com.welritro.GameHarness.OPTIONS;
import static com.welritro.GameHarness.QUIT;
import static com.welritro.GameHarness.start;
import static com.welritro.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void newGameShowsTheLevelChooser() {
		Main main = start();
		tap(main, NEW_GAME);
		assertSame(main.levelChooser.scene, main.getEngine().getScene().getChildScene());
		// The chooser is a child scene of the main-menu scene, whose own children the scene
		// manager has removed.
		assertEquals("the main menu is cleared", 0, main.getEngine().getScene().getChildCount());
	}

	@Test
	public void optionsMoveTheCheckMarkAndStoreTheChoiceForTheNextStart() throws Exception {
		Main main = start();
		tap(main, OPTIONS);
		Options options = main.optionsMenu;
		assertSame(options.scene, main.getEngine().getScene().getChildScene());
		// Before any choice is made, the check mark overlaps the Buttons option.
		assertTrue(options.ButtonButt.collidesWith(options.Checked));

		tap(main, ACCELEROMETER);
		assertTrue(options.ButtonAcc.collidesWith(options.Checked));
		assertFalse(options.ButtonButt.collidesWith(options.Checked));
		assertEquals("1", Main.sensorOn);
		// ReadSettings returns the stored choice, the same string now held in the static
		// Main.sensorOn.
		assertEquals("1", main.ReadSettings());
		// A second start builds another activity; because sensorOn is static, its value afterwards
		// comes from what that start read back. The test then carries on with the first activity.
		start();
		assertEquals("the next start reads the choice back", "1", Main.sensorOn);

		tap(main, BUTTONS);
		assertTrue(options.ButtonButt.collidesWith(options.Checked));
		assertEquals("0", Main.sensorOn);
		assertEquals("0", main.ReadSettings());

		MainMenu before = main.mainMenu;
		tap(main, BACK);
		// Back builds a new MainMenu object, so the reference must change.
		assertNotSame(before, main.mainMenu);
		assertSame(main.mainMenu.scene, main.getEngine().getScene());
	}

	@Test
	public void aboutShowsItsScreenAndBackReturnsToAWorkingMainMenu() {
		Main main = start();
		tap(main, ABOUT);
		assertSame(main.aboutMenu.scene, main.getEngine().getScene().getChildScene());
		tap(main, BACK);
		assertSame(main.mainMenu.scene, main.getEngine().getScene());
		// New Game still works from the rebuilt menu, so its buttons were registered as touch
		// areas.
		tap(main, NEW_GAME);
		assertSame(main.levelChooser.scene, main.getEngine().getScene().getChildScene());
	}

	@Test
	public void quitFinishesTheActivity() {
		Main main = start();
		tap(main, QUIT);
		assertTrue(main.isFinishing());
	}

	@Test
	public void buyFullOpensTheStorePage() {
		Main main = start();
		tap(main, BUY_FULL);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.truckdelivery", intent.getDataString());
	}

	@Test
	public void theBackKeyDoesNothing() {
		Main main = start();
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertSame(main.mainMenu.scene, main.getEngine().getScene());
	}

	@Test
	public void sceneManagerClearsTheSceneItIsGiven() {
		Main main = start();
		Scene shown = new Scene(), cleared = new Scene();
		Rectangle child = new Rectangle(0, 0, 10, 10, main.getVertexBufferObjectManager());
		cleared.attachChild(child);
		cleared.registerTouchArea(child);
		main.sceneManager.SetScene(shown, cleared);
		assertEquals(0, cleared.getChildCount());
		// A touch at (5, 5) falls inside the 10 x 10 rectangle; false means no touch area took it.
		assertFalse("its touch areas are gone too", cleared.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(5, 5, 0, 0)));
	}
}
