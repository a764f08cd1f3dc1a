/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game: while started it ticks on the main looper at its frame rate, each tick running
 * what was handed to the update thread, then updating the scene and the camera with the seconds
 * elapsed. Touches on its view reach the camera's HUD first, then the scene; the accelerometer's
 * readings reach a listener.
 */
public class Engine implements View.OnTouchListener, SensorEventListener {
	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final long mFrameMillis;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;
	private IAccelerationListener mAccelerationListener;
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

	/**
	 * The stub ticks on the main looper through a Handler, so updates, queued runnables and the
	 * activity share one thread, and Robolectric's idle calls drive them; AndEngine itself runs
	 * updates on a separate update thread.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			// Time comes from SystemClock.uptimeMillis, which Robolectric's clock advances; idling
			// 0.5 seconds at 30 frames a second gives 15 ticks of about 0.033 seconds.
			final float secondsElapsed = (now - mLastTickMillis) / 1000f;
			mLastTickMillis = now;
			mHandler.postDelayed(this, mFrameMillis);
			onUpdate(secondsElapsed);
		}
	};

	/**
	 * Unlike AndEngine, whose Engine takes only the options, this base constructor takes the frame
	 * rate; the period is 1000 / fps whole milliseconds, so 30 gives 33 ms.
	 */
	protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
		mFrameMillis = 1000 / pFramesPerSecond;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** Runs the runnable at the start of the next update, from any thread. */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	protected void onUpdate(float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** Turns a touch on the view into camera coordinates, for the HUD, then scene coordinates. */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		final int masked = pMotionEvent.getActionMasked();
		final int action = masked == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN : masked == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : masked;
		if (masked == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				onTouchPointer(pView, pMotionEvent, i, action);
			}
		} else {
			onTouchPointer(pView, pMotionEvent, pMotionEvent.getActionIndex(), action);
		}
		return true;
	}

	private void onTouchPointer(View pView, MotionEvent pMotionEvent, int pIndex, int pAction) {
		final float x = pMotionEvent.getX(pIndex) * mCamera.getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY(pIndex) * mCamera.getHeight() / pView.getHeight();
		final int pointerID = pMotionEvent.getPointerId(pIndex);
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, pAction, pointerID))) {
			return;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(x + mCamera.getXMin(), y + mCamera.getYMin(), pAction, pointerID));
		}
	}

	/** Returns false where the device has no accelerometer. */
	public boolean enableAccelerationSensor(Context pContext, IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		mAccelerationListener = pAccelerationListener;
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		return true;
	}

	public boolean disableAccelerationSensor(Context pContext) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.unregisterListener(this);
		final boolean wasEnabled = mAccelerationListener != null;
		mAccelerationListener = null;
		return wasEnabled;
	}

	@Override
	public void onSensorChanged(SensorEvent pEvent) {
		if (mAccelerationListener != null) {
			mAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values[0], pEvent.values[1], pEvent.values[2]));
		}
	}

	@Override
	public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
	}
}
