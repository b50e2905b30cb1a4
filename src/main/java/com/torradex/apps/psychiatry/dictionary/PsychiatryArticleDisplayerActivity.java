/*
 * Displays one article per page in a swipeable pager, in the helper's table-of-contents order, and
 * opens on the topic passed in the launching intent. The title and an "n/total" counter follow the
 * selected page through a page-change listener, while the share, previous and next icons act on
 * the pager's current item. The inner adapter builds each page on demand from the topic's cleaned
 * text in the shared helper, so keyList, pager position and helper content must stay in the same
 * order. The overrides at the end supply ad and privacy settings to the base class.
 */
package com.torradex.apps.psychiatry.dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torradex.apps.util.AdEnabledLastPage;

import java.util.List;

public class PsychiatryArticleDisplayerActivity extends AdEnabledLastPage {

	public static final String KEY_TOPIC = "topic";
	private AwesomePagerAdapter awesomeAdapter;
	private TextView page = null;
	private ViewPager awesomePager;
	private PsychiatryHelper helper;
	/**
	 * This is the same list object the helper returns from getToc, and pager positions are indices
	 * into it.
	 */
	private List<String> keyList = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.articledisplaypagelayout);
		helper = PsychiatryHelper.getInstance(this);
		Intent intent = getIntent();
		// Requires the KEY_TOPIC extra: getExtras() must be non-null, and a missing topic fails
		// later in getIndex when equals is called on null.
		String topic = intent.getExtras().getString(KEY_TOPIC);
		keyList = helper.getToc();
		
		int index = getIndex(keyList,topic);
		
		final TextView titleView = findViewById(R.id.title);
		titleView.setText(topic);
		
		page = findViewById(R.id.page);
		awesomeAdapter = new AwesomePagerAdapter();
		awesomePager = findViewById(R.id.awesomepager);
		awesomePager.setAdapter(awesomeAdapter);
		
		System.out.println("Index: "+index);
		
		// Sets the starting counter, e.g. "2/3" when opened on B with toc [A, B, C]; later updates
		// come from onPageSelected.
		page.setText((index + 1)+"/" + awesomeAdapter.getCount());

		awesomePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				// position is zero-based, hence the +1; the title switches from the intent's topic
				// to the list entry at that position.
				page.setText(position+1 + "/" + awesomeAdapter.getCount());
				titleView.setText(keyList.get(position));
			}
		});
		
		// Runs after the listener is attached, so a move to a non-zero index goes through
		// onPageSelected and refreshes the title and counter.
		awesomePager.setCurrentItem(index, true);
		
		
		ImageView share = findViewById(R.id.shareicon);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Shares the current page's text, fetched again from the helper with bracketed
				// numbers already stripped.
				String article = awesomeAdapter.getArticle(awesomePager.getCurrentItem());
				shareVia("Psychiatry", article);
			}
		});
		
		
		ImageView prev = findViewById(R.id.previcon);
		prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// At the first page, index 0, a tap does nothing.
				if (awesomePager.getCurrentItem() > 0) {
					awesomePager.setCurrentItem(awesomePager.getCurrentItem()-1,true);
				}
			}
		});
		
		ImageView next = findViewById(R.id.nexticon);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// At the last page, count-1, a tap does nothing.
				if (awesomePager.getCurrentItem() < awesomeAdapter.getCount()-1) {
					awesomePager.setCurrentItem(awesomePager.getCurrentItem()+1,true);
				}
			}
		});
		
		
		
		super.onCreate(savedInstanceState);
	}
	/**
	 * Linear search that returns the first position whose entry equals topic, or 0 if none does:
	 * with [A, B, C], topic B gives 1 and topic Z gives 0.
	 */
	private int getIndex(List<String> keyList, String topic) {
		int result = 0;
		for (int i = 0; i < keyList.size(); i++) {
			String key = keyList.get(i);
			if (topic.equals(key)) {
				result = i;
				break;
			}
		}
		return result;
	}
	/**
	 * Sends the article as plain text through the system chooser and sets the inherited
	 * intentStarted flag just before the launch.
	 */
	private void shareVia(String string, String article) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, article);
		intentStarted = true;
		startActivity(Intent.createChooser(shareIntent, "Share Via..."));
	}
	/**
	 * The page view itself serves as the key object that instantiateItem returns, which is why
	 * isViewFromObject compares by identity.
	 */
	private class AwesomePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return keyList.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			String article = getArticle(position);
			LinearLayout twLayout = (LinearLayout) LayoutInflater.from(PsychiatryArticleDisplayerActivity.this).inflate(
					R.layout.articlepageitem, null);
			TextView textView = twLayout.findViewById(R.id.quotetext);
			textView.setText(article);
			((ViewPager) container).addView(twLayout, 0);
			return twLayout;
		}

		private String getArticle(int position) {
			// Looks up the toc entry at this position, so each position from 0 to count-1 maps to
			// a key that the helper's map holds.
			return helper.getContentForTopic(keyList.get(position));
		}

		/**
		 * Removes the page view that instantiateItem returned for this position.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((LinearLayout) object);
		}

		@Override
		public boolean isViewFromObject(View container, Object object) {
			return container == object;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}
	
	@Override
	protected int getAdHolder() {
		return R.id.adpanel;
	}
	@Override
	protected String getBannerAdCode() {
		return "YOUR_BANNER_AD_UNIT_ID";
	}
	@Override
	protected String getInterstitialAdCode() {
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}
	@Override
	protected String getPrivacyURL() {
		return "http://publisher.example/p/medical-psychiatric-dictionary.html";
	}
	/**
	 * This page never asks the base class to create an interstitial.
	 */
	@Override
	protected boolean shouldCreateInterstitial() {
		return false;
	}
	

}
