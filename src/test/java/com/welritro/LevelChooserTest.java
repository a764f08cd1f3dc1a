/*
 * Drives the level chooser through real taps on a started game and checks its scene graph. It
 * covers which page-zero children show locked or unlocked levels and their stars, and that locked
 * levels ignore touches. It also checks that the arrows slide page zero and the store banner, that
 * the tutorial slides in and out without passing the tap through, and that Back builds a fresh
 * main menu. Progress is written to the database before New Game is tapped, so the chooser built
 * by that tap shows it.
 */
package com.welritro;

import static com.welritro.GameHarness.BACK;
import static com.welritro.GameHarness.LEFT_ARROW;
import static com.welritro.GameHarness.NEW_GAME;
import static com.welritro.GameHarness.RIGHT_ARROW;
import static com.welritro.GameHarness.SCREEN_CENTRE;
import static com.welritro.GameHarness.TUTORIAL;
import static com.welritro.GameHarness.idle;
import static com.welritro.GameHarness.levelButton;
import static com.welritro.GameHarness.start;
import static com.welritro.GameHarness.tap;
import static com.welritro.GameHarness.textures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelChooserTest {

	@Test
	public void pageZeroShowsUnlockedLevelsWithTheirStarsAndLockedOnesWithoutTouch() {
		Main main = start();
		Main.db.updateLevel(2, "1");
		Main.db.updateStars(1, 3);
		Main.db.updateStars(2, 1);
		tap(main, NEW_GAME);
		MenuTextures textures = textures(main);
		Entity page = pageZero(main.levelChooser.scene);
		// An unlocked level is a button, its number and its stars; a locked one only the locked art.
		assertEquals(3 + 3 + 8, page.getChildCount());
		assertSame(textures.mLevel, ((Sprite) page.getChildByIndex(0)).getTextureRegion());
		assertEquals("1", ((Text) page.getChildByIndex(1)).getText());
		// Level n's children start at index 3(n - 1), so its stars sit at 3n - 1: index 2 for
		// level 1 here, and 5 for level 2.
		assertSame(textures.Stars[3], ((Sprite) page.getChildByIndex(2)).getTextureRegion());
		assertEquals("2", ((Text) page.getChildByIndex(4)).getText());
		assertSame(textures.Stars[1], ((Sprite) page.getChildByIndex(5)).getTextureRegion());
		// From index 6 on, each child is a single locked level, 3 through 10.
		for (int i = 6; i < page.getChildCount(); i++)
			assertSame(textures.mLevelLocked, ((Sprite) page.getChildByIndex(i)).getTextureRegion());

		tap(main, levelButton(3));
		idle(1.5);
		// levels[2] is level 3's slot; it stays null because no level was built.
		assertNull("a locked level takes no touch", textures.levels[2]);
		assertSame(main.levelChooser.scene, main.getEngine().getScene().getChildScene());
	}

	@Test
	public void arrowsSlideTheUnlockBannerInAndOut() {
		Main main = start();
		tap(main, NEW_GAME);
		Entity page = pageZero(main.levelChooser.scene);
		tap(main, RIGHT_ARROW);
		idle(1);
		assertEquals(-Main.CAMERA_WIDTH, page.getX(), 0.01);
		// After the slide, a tap at the centre lands on the banner, which opens the store page.
		tap(main, SCREEN_CENTRE);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.truckdelivery", intent.getDataString());

		tap(main, LEFT_ARROW);
		idle(1);
		assertEquals(0, page.getX(), 0.01);
		tap(main, SCREEN_CENTRE);
		assertNull("the banner has left the screen", shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void tutorialSlidesInAndATapSlidesItOut() {
		Main main = start();
		tap(main, NEW_GAME);
		Sprite tutorial = tutorial(main);
		tap(main, TUTORIAL);
		idle(1);
		assertTrue(tutorial.contains(SCREEN_CENTRE[0], SCREEN_CENTRE[1]));
		tap(main, SCREEN_CENTRE);
		idle(1);
		// Sliding out leaves the tutorial's top at the camera's bottom edge, just off screen.
		assertEquals(Main.CAMERA_HEIGHT, tutorial.getY(), 0.01);
		assertNull("the tap did not reach the level buttons under it", textures(main).levels[0]);
	}

	@Test
	public void backReturnsToANewMainMenu() {
		Main main = start();
		MainMenu first = main.mainMenu;
		tap(main, NEW_GAME);
		tap(main, BACK);
		assertTrue(main.mainMenu != null && main.mainMenu != first);
		assertSame(main.mainMenu.scene, main.getEngine().getScene());
	}

	private static Entity pageZero(Scene scene) {
		// Page zero is the scene's sixth child; the tests above index into its children.
		return scene.getChildByIndex(5);
	}

	private static Sprite tutorial(Main main) {
		Scene scene = main.levelChooser.scene;
		// The tutorial sprite is the last child attached to the chooser scene.
		return (Sprite) scene.getChildByIndex(scene.getChildCount() - 1);
	}
}
