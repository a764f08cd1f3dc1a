/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	/** A track of a sound asset; throws IOException when the asset is missing. */
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		// Only checks that the asset opens; unlike AndEngine, nothing is loaded.
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
