/*
 * Plays levels end to end through the harness, dropping cargo from the rack and holding HUD
 * buttons or sending accelerometer events. It then checks the truck's physics body, the sounds,
 * the won or lost message on the HUD, and the stars and unlocks saved in the database.
 */
package com.welritro;

import static com.welritro.GameHarness.BRAKE;
import static com.welritro.GameHarness.GAS;
import static com.welritro.GameHarness.LEAN_LEFT;
import static com.welritro.GameHarness.NEW_GAME;
import static com.welritro.GameHarness.awaitChooser;
import static com.welritro.GameHarness.driveToFinish;
import static com.welritro.GameHarness.dropCargo;
import static com.welritro.GameHarness.idle;
import static com.welritro.GameHarness.openLevel;
import static com.welritro.GameHarness.start;
import static com.welritro.GameHarness.tap;
import static com.welritro.GameHarness.textures;
import static com.welritro.GameHarness.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Each level in turn: its cargo onto the truck, driven to the finish, won with three stars. */
	@Test
	public void everyLevelIsWonInTurnAndUnlocksTheNext() throws Exception {
		Main main = start();
		tap(main, NEW_GAME);
		// Each iteration needs the previous win, since only that win unlocks the level tapped
		// next.
		for (int number = 1; number <= 10; number++) {
			Level level = openLevel(main, number);
			assertSame(level.scene, main.getEngine().getScene().getChildScene());
			assertSame(level.dController.hud, main.mCamera.getHUD());
			dropCargo(main, number);
			for (Body box : level.stock.boxBodies)
				assertTrue("the pallets opened", box.getPosition().y > level.stock.paletLeftBody.getPosition().y + 1);
			assertEquals("all the cargo lies on the truck", level.dController.BoxesNumber, level.dController.BoxesRightNow);

			LevelChooser chooser = main.levelChooser;
			driveToFinish(main, level, GAS);
			assertTrue(level.done);
			assertTrue("the camera chased the truck", main.mCamera.getXMin() > 7000);
			assertSame(textures(main).WonRegion, lastHudSprite(level));
			chooser = awaitChooser(main, chooser);
			assertSame(chooser.scene, main.getEngine().getScene());
			assertNull("no driving controls over the chooser", main.mCamera.getHUD());
			assertEquals(3, Main.db.getStars(number));
			// Level n's stars are child 3n - 1 of page zero; for level 10 that is 29. The index
			// holds because every earlier level is unlocked and so has three children.
			assertSame(textures(main).Stars[3], ((Sprite) chooser.scene.getChildByIndex(5).getChildByIndex(3 * number - 1)).getTextureRegion());
			if (number < 10)
				assertEquals("1", Main.db.getLevel(number + 1));
		}
	}

	@Test
	public void reachingTheFinishWithoutTheCargoLosesTheLevel() throws Exception {
		Main main = start();
		tap(main, NEW_GAME);
		Level level = openLevel(main, 1);
		LevelChooser chooser = main.levelChooser;
		driveToFinish(main, level, GAS);
		assertTrue(level.done);
		assertSame(textures(main).LostRegion, lastHudSprite(level));
		Thread.sleep(3500);
		assertNotNull("frames still read the level until the engine's update clears it", level.truck);
		awaitChooser(main, chooser);
		assertSame(main.levelChooser.scene, main.getEngine().getScene());
		assertNull(main.mCamera.getHUD());
		assertEquals(0, Main.db.getStars(1));
		assertEquals("0", Main.db.getLevel(2));

		// loadMain rebuilds the same Level object, whose finish must then be judged afresh.
		level.loadMain();
		driveToFinish(main, level, GAS);
		assertTrue("the same level loaded again judges its finish again", level.done);
	}

	@Test
	public void gasDrivesRightBrakeBacksAndLeanTiltsTheTruck() {
		Main main = start();
		tap(main, NEW_GAME);
		Level level = openLevel(main, 1);
		touch(main, MotionEvent.ACTION_DOWN, GAS);
		idle(1);
		// After a second of gas the chassis moves right at more than 3 m/s, and the high engine
		// sound plays.
		assertTrue(level.truck.chassisBody.getLinearVelocity().x > 3);
		assertTrue(textures(main).sHi.isPlaying());
		touch(main, MotionEvent.ACTION_UP, GAS);
		touch(main, MotionEvent.ACTION_DOWN, BRAKE);
		idle(4);
		// Four seconds let the reverse motors first stop the truck and then back it past 1 m/s.
		assertTrue("it braked, then backed", level.truck.chassisBody.getLinearVelocity().x < -1);
		assertTrue(textures(main).sLo.isPlaying());
		touch(main, MotionEvent.ACTION_UP, BRAKE);
		assertTrue(textures(main).sIdle.isPlaying());
		idle(3);
		float angle = level.truck.chassisBody.getAngle();
		touch(main, MotionEvent.ACTION_DOWN, LEAN_LEFT);
		idle(0.5);
		// lean(-1) applies a negative torque each frame, so within half a second the angle must
		// fall by more than 0.02 rad.
		assertTrue("leaning back turns it anticlockwise", level.truck.chassisBody.getAngle() < angle - 0.02);
	}

	@Test
	public void inAccelerometerModeTheTiltDrivesInPlaceOfThePedals() {
		Main main = start();
		// This is set before the level is built, since DigitalController reads it in its
		// constructor to choose between tilt and pedals.
		Main.sensorOn = "1";
		SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Without an accelerometer, enabling the sensor would fail and the pedals would be added
		// anyway.
		shadowOf(sensors).addSensor(accelerometer);
		tap(main, NEW_GAME);
		Level level = openLevel(main, 1);
		float startX = level.truck.chassisBody.getPosition().x;
		hold(main, GAS, 2);
		// With no pedal on the HUD, holding the gas point must leave the truck within half a metre
		// of its start.
		assertEquals("no pedals on the HUD", startX, level.truck.chassisBody.getPosition().x, 0.5);

		// An x tilt of 5 exceeds the threshold of 2 and gives throttle 1; the later -5 gives -1.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 5, 0, 8 }).build());
		idle(2);
		float drivenX = level.truck.chassisBody.getPosition().x;
		assertTrue(drivenX > startX + 5);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { -5, 0, 8 }).build());
		idle(8);
		assertTrue("it braked, then backed", level.truck.chassisBody.getLinearVelocity().x < -1);

		level.ClearScene(false);
		assertFalse("the finished level lets go of the sensor", shadowOf(sensors).hasListener(main.getEngine()));
	}

	/** Stars go by the boxes delivered, only ever rise, and survive a new start. */
	@Test
	public void starsFollowTheBoxesDeliveredAndStayAfterARestart() {
		Main main = start();
		for (int number = 2; number <= 4; number++)
			Main.db.updateLevel(number, "1");
		tap(main, NEW_GAME);
		// Level 4 has 4 boxes and 2 to win.
		int[][] deliveredAndStars = { { 3, 2 }, { 2, 2 }, { 4, 3 } };
		// Three boxes give 2 stars; 2 boxes then leave the 2 unchanged, since stars never drop;
		// all 4 boxes give 3.
		for (int[] row : deliveredAndStars) {
			Level level = openLevel(main, 4);
			level.dController.BoxesRightNow = row[0];
			// ClearScene(true) judges the level from the box count set just above, with no
			// driving.
			level.ClearScene(true);
			assertEquals(row[1], Main.db.getStars(4));
		}
		assertEquals("1", Main.db.getLevel(5));

		Main again = start();
		tap(again, NEW_GAME);
		Entity page = again.levelChooser.scene.getChildByIndex(5);
		// Index 3 * 3 + 2 = 11 is level 4's stars, and 12 is level 5's first child, its button.
		assertSame(textures(again).Stars[3], ((Sprite) page.getChildByIndex(3 * 3 + 2)).getTextureRegion());
		assertSame("level 5 is a button", textures(again).mLevel, ((Sprite) page.getChildByIndex(4 * 3)).getTextureRegion());
	}

	private static void hold(Main main, float[] button, double seconds) {
		touch(main, MotionEvent.ACTION_DOWN, button);
		idle(seconds);
		touch(main, MotionEvent.ACTION_UP, button);
	}

	/**
	 * The won or lost message, which WonLost attaches last to the HUD.
	 */
	private static TextureRegion lastHudSprite(Level level) {
		HUD hud = level.dController.hud;
		return ((Sprite) hud.getChildByIndex(hud.getChildCount() - 1)).getTextureRegion();
	}
}
