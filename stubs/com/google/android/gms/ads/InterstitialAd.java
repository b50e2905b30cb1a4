/*
 * Stand-in for the mobile ads SDK's interstitial, which is not served here: there are no ads to
 * serve, so it never loads, and show() closes at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
