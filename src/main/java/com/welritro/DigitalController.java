package com.welritro;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * The driving controls on the camera's HUD: accelerate and brake (or the device's tilt in
 * accelerometer mode), lean left and right, the counter of boxes in reach, the engine sounds and
 * the won or lost message.
 */
public class DigitalController implements IAccelerationListener {

	// Tilt along the x axis, in m/s², past which accelerometer mode drives forward or back.
	private static final float TILT_THRESHOLD = 2;

	public HUD hud;
	/**
	 * Set through ChangeBoxes. The level counts as fully loaded when this reaches BoxesNumber.
	 */
	public int BoxesRightNow = 0;
	public int BoxesToWin;
	public int BoxesNumber;
	private Main base;
	private MenuTextures menuTextures;
	private Truck truck;
	private Text boxesText;
	/**
	 * throttle and lean are -1, 0 or 1. accelerationMode is 0 or 1, as Truck.drive reads it.
	 */
	private int throttle = 0, lean = 0, accelerationMode = 0;

	public DigitalController(Level level, Scene scene, MenuTextures menuTextures, final Truck truck, int boxes, int boxesToWin, Main base) {
		this.base = base;
		this.menuTextures = menuTextures;
		this.truck = truck;
		this.BoxesNumber = boxes;
		this.BoxesToWin = boxesToWin;
		hud = new HUD();
		// A held button keeps its touch until the finger lifts, even if the finger slides off it.
		hud.setTouchAreaBindingOnActionDownEnabled(true);

		// Starts as "0/N", with N the level's box count.
		boxesText = new Text(20, 10, menuTextures.mFont, BoxesRightNow + "/" + BoxesNumber, base.getVertexBufferObjectManager());
		hud.attachChild(boxesText);

		// The left button leans back (-1) and the right one forward (1).
		addButton(menuTextures.LeftRegion, 140, Main.CAMERA_HEIGHT - menuTextures.LeftRegion.getHeight() - 20, false, -1);
		addButton(menuTextures.RightRegion, Main.CAMERA_WIDTH - 140 - menuTextures.RightRegion.getWidth(), Main.CAMERA_HEIGHT - menuTextures.RightRegion.getHeight() - 20, false, 1);
		// In accelerometer mode the tilt replaces the pedals, unless the device has no accelerometer.
		if (!(Main.sensorOn.equals("1") && base.getEngine().enableAccelerationSensor(base, this))) {
			addButton(menuTextures.BrakeRegion, 20, Main.CAMERA_HEIGHT - menuTextures.BrakeRegion.getHeight() - 20, true, -1);
			addButton(menuTextures.AccelerateRegion, Main.CAMERA_WIDTH - menuTextures.AccelerateRegion.getWidth() - 20, Main.CAMERA_HEIGHT - menuTextures.AccelerateRegion.getHeight() - 20, true, 1);
		}

		hud.registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {
				// Runs every frame, so a mode change from ChangeAcceleration applies on the next
				// frame without any touch.
				truck.drive(throttle, accelerationMode);
				// Torque is applied again each frame while the button is held, so the lean builds
				// up.
				if (lean != 0)
					truck.lean(lean);
			}
		});

		// The start sound plays as the level begins; a second later the engine sound follows the
		// throttle.
		menuTextures.sStart.play();
		// One-shot timer. After the start sound it plays the loop for whatever the throttle is by
		// then, which is idle if no pedal is held.
		hud.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				setThrottle(throttle);
			}
		}));
	}

	/** A HUD button that sets the throttle or the lean to its direction while it is held. */
	private void addButton(TextureRegion region, float x, float y, final boolean isThrottle, final int direction) {
		Sprite button = new Sprite(x, y, region, base.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Moves are ignored. Because touches are bound on action down, the up still
				// reaches this button after the finger slides off, so the value always returns to
				// 0.
				if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp()) {
					int value = pSceneTouchEvent.isActionDown() ? direction : 0;
					if (isThrottle)
						setThrottle(value);
					else
						lean = value;
				}
				// Claims every action on the button, down, move or up.
				return true;
			}
		};
		hud.attachChild(button);
		hud.registerTouchArea(button);
	}

	/** Forward plays the high engine sound, back the low one, and neither the idle one. */
	private void setThrottle(int value) {
		throttle = value;
		// Exactly one of the three loops plays at any time. The other two are paused.
		play(menuTextures.sHi, value > 0);
		play(menuTextures.sLo, value < 0);
		play(menuTextures.sIdle, value == 0);
	}

	private static void play(Music music, boolean on) {
		if (on)
			music.play();
		else
			music.pause();
	}

	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		float tilt = pAccelerationData.getX();
		// Example: x 5 gives 1, x -5 gives -1, and x 1.5 or exactly 2 gives 0.
		int value = tilt > TILT_THRESHOLD ? 1 : tilt < -TILT_THRESHOLD ? -1 : 0;
		// Sounds are only switched on a change, not on every sensor event.
		if (value != throttle)
			setThrottle(value);
	}

	public void ChangeBoxes(int boxes) {
		BoxesRightNow = boxes;
		boxesText.setText(BoxesRightNow + "/" + BoxesNumber);
	}

	public void ChangeAcceleration(int mode) {
		accelerationMode = mode;
	}

	public void WonLost(boolean won) {
		// The message is centred on the camera the same way as the About logo.
		TextureRegion message = won ? menuTextures.WonRegion : menuTextures.LostRegion;
		hud.attachChild(new Sprite(Main.CAMERA_WIDTH / 2 - message.getWidth() / 2, Main.CAMERA_HEIGHT / 2 - message.getHeight() / 2, message, base.getVertexBufferObjectManager()));
	}

	/** Stops the truck, its sounds and its controls, and takes the HUD off the camera. */
	public void StopTruck() {
		truck.stop();
		menuTextures.sHi.pause();
		menuTextures.sLo.pause();
		menuTextures.sIdle.pause();
		menuTextures.sStop.play();
		// After this the tilt no longer reaches setThrottle.
		base.getEngine().disableAccelerationSensor(base);
		// Removes the controls, so the screen shown next has none over it.
		base.mCamera.setHUD(null);
	}
}
