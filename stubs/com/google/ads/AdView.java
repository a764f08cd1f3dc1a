/* Stand-in for the old Google AdMob ads SDK (no registry serves it): fetches and shows no ad. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A plain, empty view of banner size in place of the ad banner. */
public class AdView extends View {
	private final AdSize mAdSize;

	public AdView(Activity pActivity, AdSize pAdSize, String pAdUnitId) {
		super(pActivity);
		mAdSize = pAdSize;
	}

	/** Fetches nothing: there is no ad service here. */
	public void loadAd(AdRequest pAdRequest) {
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		final float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(mAdSize.getWidth() * density), Math.round(mAdSize.getHeight() * density));
	}
}
