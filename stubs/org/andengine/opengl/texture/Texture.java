/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.opengl.texture;

/** A texture of a known size; loading would upload it to the GPU, and there is none here. */
public abstract class Texture implements ITexture {
	private final TextureManager mTextureManager;
	private final TextureOptions mTextureOptions;
	private int mWidth, mHeight;

	protected Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mTextureOptions = pTextureOptions;
	}

	protected void setSize(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
	}
}
