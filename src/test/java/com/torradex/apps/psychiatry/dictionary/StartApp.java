/*
 * installSignature copies a DER certificate from the test classpath into a byte array and puts it
 * in place of the signatures in the package info Robolectric keeps; the other tests call it before
 * building activities. start resolves the launch intent, builds that activity by class name, draws
 * its decor view into an ARGB bitmap and writes it out as PNG.
 */
package com.torradex.apps.psychiatry.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the host's part: installs the signing certificate as the package's signature, starts the
 * launcher activity from the manifest and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Installs the DER certificate of the named resource as the package's signature. */
	static void installSignature(String certificate) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ByteArrayOutputStream der = new ByteArrayOutputStream();
		// A missing resource gives a null stream, so a wrong name fails with a
		// NullPointerException at transferTo rather than installing nothing.
		try (InputStream in = StartApp.class.getResourceAsStream(certificate)) {
			in.transferTo(der);
		}
		// The signatures array is replaced outright, so each call overrides any certificate
		// installed earlier.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(der.toByteArray()) };
	}

	@Test
	public void start() throws Exception {
		installSignature("/signing.der");
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class named in the manifest is loaded reflectively and must be an Activity
		// subclass, or asSubclass throws.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and native graphics mode makes drawing
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value has no effect, and the target directory must
			// already exist or opening the stream fails.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/screen.png");
	}
}
