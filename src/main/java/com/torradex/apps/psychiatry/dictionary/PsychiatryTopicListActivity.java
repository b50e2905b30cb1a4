/*
 * Entry screen that lists every topic from the shared helper in a searchable list. Typing in the
 * search box filters the list through the adapter's built-in filter, and tapping an item opens the
 * article page for that topic. The tap does not start the page directly: the intent is stored in
 * the inherited pendingIntent, and the base class's check decides when to launch it. A floating
 * button opens the about dialog, and the remaining overrides give the base class its ad, privacy
 * and preference settings.
 */
package com.torradex.apps.psychiatry.dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.torradex.apps.util.AdEnabledEntryPage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PsychiatryTopicListActivity extends AdEnabledEntryPage implements AdapterView.OnItemClickListener {

	private static final String PREF_KEY = "rate_never";
	private static final String PREFS_NAME = "flirting_tips_app";
	protected ListView list;
	private ArrayAdapter<String> adaptor;
	private PsychiatryHelper helper = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.toclistpage);
		helper = PsychiatryHelper.getInstance(this);
		ListView list = findViewById(R.id.topicslist);
		// The topicitem layout must contain both R.id.label and R.id.chapter, since this adapter
		// looks up both.
		adaptor = new CustomStringListAdaptor(this,R.layout.topicitem, R.id.label,helper.getToc());
		list.setAdapter(adaptor);
		list.setOnItemClickListener(this);
		list.requestFocusFromTouch();
		
		TextWatcher tw = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				// Filtering runs on each keystroke and replaces the adapter's visible items, so
				// list positions from then on refer to the filtered list.
				adaptor.getFilter().filter(s);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int s1, int s2, int s3) {
				//do nothing
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				//do nothing
				
			}
		};
		
		((EditText)findViewById(R.id.search)).addTextChangedListener(tw);
		
		FloatingActionButton fab = findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showAboutDialog();
			}
		});
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		Intent intent = new Intent(this, PsychiatryArticleDisplayerActivity.class);
		// Takes the topic from the adapter rather than the toc because pos indexes the filtered
		// items: with [A, B, C] filtered to [B], pos 0 means B.
		intent.putExtra(PsychiatryArticleDisplayerActivity.KEY_TOPIC, adaptor.getItem(pos));
		pendingIntent = intent;
		checkAndDisplayInterstitialOrLaunchPendingIntent();
	}

	@Override
	protected String getInterstitialAdCode() {
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	protected String getBannerAdCode() {
		return "YOUR_BANNER_AD_UNIT_ID";
	}

	@Override
	protected int getAdHolder() {
		return R.id.adpanel;
	}

	@Override
	protected String getPrivacyURL() {
		return "http://publisher.example/p/medical-psychiatric-dictionary.html";
	}

	@Override
	protected String getPrefKey() {
		return PREF_KEY;
	}

	@Override
	protected String getPrefName() {
		return PREFS_NAME;
	}
	
}
