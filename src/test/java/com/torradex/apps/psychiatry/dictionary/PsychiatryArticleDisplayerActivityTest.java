/*
 * Robolectric tests for the article pager, each opening the displayer on a chosen topic and
 * checking title, counter, pager position, arrow navigation at both ends, the banner in the ad
 * panel and the share chooser.
 */
package com.torradex.apps.psychiatry.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PsychiatryArticleDisplayerActivityTest {

	/**
	 * The certificate goes in before the activity is built, since otherSignatureGetsNoData shows a
	 * different certificate yields no data; setup drives create, start and resume so the views
	 * exist and are laid out when the test reads them.
	 */
	private PsychiatryArticleDisplayerActivity open(String topic) throws Exception {
		StartApp.installSignature("/signing.der");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsychiatryArticleDisplayerActivity.class)
				.putExtra(PsychiatryArticleDisplayerActivity.KEY_TOPIC, topic);
		return Robolectric.buildActivity(PsychiatryArticleDisplayerActivity.class, intent).setup().get();
	}

	private static String text(PsychiatryArticleDisplayerActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensAtTopicWithCounterTextAndBanner() throws Exception {
		PsychiatryArticleDisplayerActivity activity = open("Dementia");
		assertEquals("Dementia", text(activity, R.id.title));
		// Dementia is the fifth of eight topics, so the counter reads 5/8 while the pager's
		// zero-based current item, checked next, is 4.
		assertEquals("5/8", text(activity, R.id.page));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.awesomepager);
		assertEquals(4, pager.getCurrentItem());
		boolean shown = false;
		// The pager holds only some pages as children and their order is not tied to position, so
		// the loop passes if any child shows the article.
		for (int i = 0; i < pager.getChildCount(); i++) {
			String article = ((TextView) pager.getChildAt(i).findViewById(R.id.quotetext)).getText().toString();
			// The article carries the markers "[4][]", which the helper strips.
			shown |= article.startsWith("Dementia is") && !article.contains("[");
		}
		assertTrue(shown);
		assertTrue(((ViewGroup) activity.findViewById(R.id.adpanel)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void nextAndPreviousMoveAndStopAtBothEnds() throws Exception {
		PsychiatryArticleDisplayerActivity activity = open("Anxiety");
		// Anxiety is the first topic, so previous leaves the counter at 1/8, showing the lower end
		// does not wrap or go below one.
		activity.findViewById(R.id.previcon).performClick();
		assertEquals("1/8", text(activity, R.id.page));
		// Eight clicks from the first item would go one past the last, so ending at 8/8 shows the
		// upper end stops at the last topic.
		for (int i = 0; i < 8; i++) {
			activity.findViewById(R.id.nexticon).performClick();
		}
		assertEquals("8/8", text(activity, R.id.page));
		assertEquals("Schizophrenia", text(activity, R.id.title));
		// One step back from the last topic lands on the seventh in list order.
		activity.findViewById(R.id.previcon).performClick();
		assertEquals("7/8", text(activity, R.id.page));
		assertEquals("Obsessive-compulsive disorder", text(activity, R.id.title));
	}

	@Test
	public void shareSendsCurrentArticleThroughChooser() throws Exception {
		PsychiatryArticleDisplayerActivity activity = open("Catatonia");
		activity.findViewById(R.id.shareicon).performClick();
		// The share click starts a chooser that wraps the send intent, so the actual ACTION_SEND
		// intent is read from its EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String article = send.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text must be the article with its empty markers removed, not the raw stored
		// form.
		assertTrue(article.startsWith("Catatonia is") && !article.contains("[]"));
	}
}
