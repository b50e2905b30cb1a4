package com.torradex.apps.util;

/**
 * Page reached from the entry page; back returns there without asking to rate.
 */
public abstract class AdEnabledLastPage extends AdEnabledPage {

	/** Set when the page hands the user to another app. */
	protected boolean intentStarted;
}
