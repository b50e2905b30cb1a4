package com.torradex.apps.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torradex.apps.psychiatry.dictionary.R;

/**
 * Page with a banner ad in its ad holder and an optional interstitial shown before pendingIntent
 * starts. Subclasses set their layout before calling super.onCreate.
 */
public abstract class AdEnabledPage extends Activity {

	protected Intent pendingIntent;
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdView banner = new AdView(this);
		banner.setAdUnitId(getBannerAdCode());
		((ViewGroup) findViewById(getAdHolder())).addView(banner);
		banner.loadAd();
		if (shouldCreateInterstitial()) {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getInterstitialAdCode());
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					startActivity(pendingIntent);
				}
			});
			interstitial.loadAd();
		}
	}

	/**
	 * Shows the interstitial when one is loaded, and starts pendingIntent once it closes;
	 * otherwise starts pendingIntent at once.
	 */
	protected void checkAndDisplayInterstitialOrLaunchPendingIntent() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			startActivity(pendingIntent);
		}
	}

	protected void showAboutDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setPositiveButton("Privacy Policy", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyURL())));
					}
				})
				.show();
	}

	protected boolean shouldCreateInterstitial() {
		return true;
	}

	protected abstract int getAdHolder();

	protected abstract String getBannerAdCode();

	protected abstract String getInterstitialAdCode();

	protected abstract String getPrivacyURL();
}
