/* Stand-in for the old Google AdMob ads SDK (no registry serves it): fetches and shows no ad. */
package com.google.ads;

/** The size of an ad banner, in density-independent pixels. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth, mHeight;

	private AdSize(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
