/*
 * Robolectric tests for the topic list page, rebuilt with the signing certificate before each
 * test. They check the ordered list with hidden chapter views and the banner, opening an article
 * by tap, filtering by typed text, the about dialog's privacy link, the rating prompt on back with
 * its stored opt-out, and that a foreign certificate yields no data.
 */
package com.torradex.apps.psychiatry.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PsychiatryTopicListActivityTest {

	private PsychiatryTopicListActivity activity;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		StartApp.installSignature("/signing.der");
		activity = Robolectric.buildActivity(PsychiatryTopicListActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.topicslist);
	}

	@Test
	public void listShowsEveryTopicInOrderAndTheBanner() {
		String[] topics = { "Anxiety", "Bipolar disorder", "Catatonia", "Delirium", "Dementia",
				"Hallucination", "Obsessive-compulsive disorder", "Schizophrenia" };
		assertEquals(topics.length, list.getAdapter().getCount());
		// Only rows laid out as children are compared, and the list starts at the top, so child i
		// matches topic i.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			assertEquals(topics[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
			assertEquals(View.GONE, row.findViewById(R.id.chapter).getVisibility());
		}
		assertTrue(((ViewGroup) activity.findViewById(R.id.adpanel)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void tappingTopicOpensItsArticle() {
		// No view is passed, so the tap is identified by position 1, the second topic.
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PsychiatryArticleDisplayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Bipolar disorder", started.getStringExtra(PsychiatryArticleDisplayerActivity.KEY_TOPIC));
	}

	@Test
	public void searchKeepsMatchingTopicsAndTapOpensTheFilteredOne() {
		((EditText) activity.findViewById(R.id.search)).setText("de");
		// The filter runs on its own thread, then publishes on the main looper.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			// Idling every looper lets the filter's background work finish before the results are
			// published.
			shadowOf(looper).idle();
		}
		// The main looper is idled again afterwards so the published results reach the adapter.
		shadowOf(Looper.getMainLooper()).idle();
		// The count of two shows matching is by prefix, not substring: "disorder" contains "de",
		// yet those topics are dropped.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Delirium", list.getAdapter().getItem(0));
		// Position 1 now indexes the filtered list, so the tap opens Dementia rather than Bipolar
		// disorder.
		list.performItemClick(null, 1, 1);
		assertEquals("Dementia", shadowOf(activity).getNextStartedActivity()
				.getStringExtra(PsychiatryArticleDisplayerActivity.KEY_TOPIC));
	}

	@Test
	public void fabOpensAboutDialogWithPrivacyLink() {
		activity.findViewById(R.id.fab).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Psychiatry Dictionary", shadowOf(about).getTitle().toString());
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dialog button clicks arrive through a handler message, so the main looper is idled
		// before reading the started intent.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://publisher.example/p/medical-psychiatric-dictionary.html", started.getDataString());
	}

	@Test
	public void backAsksToRateUntilNeverAskIsTicked() {
		activity.onBackPressed();
		// With no opt-out stored yet, back shows the dialog instead of finishing.
		assertFalse(activity.isFinishing());
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) rate.findViewById(R.id.skip)).setChecked(true);
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());

		// Resetting the latest dialog lets the null check below see only dialogs from the second
		// activity, which reads the preference stored above.
		ShadowAlertDialog.reset();
		PsychiatryTopicListActivity again = Robolectric.buildActivity(PsychiatryTopicListActivity.class).setup().get();
		again.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(again.isFinishing());
	}

	@Test
	public void otherSignatureGetsNoData() throws Exception {
		// The helper caches one instance in a static field, so it is cleared before the new
		// signature is installed, forcing getInstance to read it, and cleared again in finally so
		// the foreign-signature helper does not reach later tests.
		Field instance = PsychiatryHelper.class.getDeclaredField("singleinstance");
		instance.setAccessible(true);
		instance.set(null, null);
		StartApp.installSignature("/other.der");
		PsychiatryHelper helper = null;
		try {
			helper = PsychiatryHelper.getInstance(RuntimeEnvironment.getApplication());
		} catch (RuntimeException noKey) {
			// With no key the helper can fail outright, which gives no data either.
		} finally {
			instance.set(null, null);
		}
		// Either outcome means no data: no helper at all, or a helper whose table of contents is
		// null.
		assertTrue(helper == null || helper.getToc() == null);
	}
}
