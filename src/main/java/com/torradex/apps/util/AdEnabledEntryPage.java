/*
 * Handles back on the app's first page by reading a stored opt-out flag: when it is set the page
 * just finishes, and otherwise a rating dialog appears whose two buttons share one listener. That
 * listener saves the opt-out if the box is ticked, opens the store page only for the positive
 * button, and finishes the activity in every case.
 */
package com.torradex.apps.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.CheckBox;

import com.torradex.apps.psychiatry.dictionary.R;

/**
 * First page of the app: leaving it with back asks the user to rate the app, until they tick
 * "never ask again".
 */
public abstract class AdEnabledEntryPage extends AdEnabledPage {

	@Override
	public void onBackPressed() {
		final SharedPreferences prefs = getSharedPreferences(getPrefName(), MODE_PRIVATE);
		// The flag defaults to false, so a fresh install always sees the dialog, while a stored
		// true skips it and finishes at once.
		if (prefs.getBoolean(getPrefKey(), false)) {
			finish();
			return;
		}
		final CheckBox skip = (CheckBox) getLayoutInflater().inflate(R.layout.confirmcheck, null);
		DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (skip.isChecked()) {
					// commit writes synchronously, so the flag is stored before finish runs,
					// whichever button was pressed.
					prefs.edit().putBoolean(getPrefKey(), true).commit();
				}
				if (which == DialogInterface.BUTTON_POSITIVE) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName())));
				}
				finish();
			}
		};
		new AlertDialog.Builder(this)
				.setTitle("Rate " + getString(R.string.app_name))
				.setMessage("If you find this app useful, please rate it.")
				.setView(skip)
				.setPositiveButton("Rate", close)
				.setNegativeButton("Not now", close)
				.show();
	}

	protected abstract String getPrefName();

	protected abstract String getPrefKey();
}
