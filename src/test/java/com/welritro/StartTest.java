/*
 * Builds Main under Robolectric and drives the engine clock with the harness's idle calls: the
 * menu must still be absent after 10.5 seconds and current after 11.5, with only level one
 * unlocked in the database, the sensor setting "0", and the menu's background track playing on
 * loop.
 */
package com.welritro;

import static com.welritro.GameHarness.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashRunsIntoTheMainMenuWithLevelOneUnlocked() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals("0", Main.sensorOn);
		idle(10.5);
		assertNull("the loading text still fades in", main.mainMenu);
		idle(1);
		assertSame(main.mainMenu.scene, main.getEngine().getScene());
		assertEquals("1", Main.db.getLevel(1));
		for (int level = 2; level <= 10; level++)
			assertEquals("0", Main.db.getLevel(level));
		MenuTextures textures = GameHarness.textures(main);
		assertTrue(textures.sBackgroundMenu.isPlaying());
		assertTrue(textures.sBackgroundMenu.isLooping());
	}
}
