/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

/** The view the game would be drawn on: a plain view here, handing its touches to the engine. */
public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/**
	 * Ignores pRendererListener, unlike AndEngine.
	 */
	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		setOnTouchListener(pEngine);
	}

	/** Would hear of the GL surface's creation and changes; no surface is made here. */
	public interface IRendererListener {
	}
}
