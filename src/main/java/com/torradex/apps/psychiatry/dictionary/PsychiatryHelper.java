/*
 * Loads the dictionary into one process-wide instance: a serialized map from topic to article
 * text, read from an encrypted asset. The constructor runs the loading chain. The app's
 * signing-certificate digest decrypts a key asset, that key decrypts the "psyinfo" asset, and the
 * map's keys become the table of contents. Checked exceptions during loading are printed and
 * swallowed, which leaves the map and list null.
 */
package com.torradex.apps.psychiatry.dictionary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class PsychiatryHelper {

	private static PsychiatryHelper singleinstance = null;

	private Context context;
	private List<String> tocList = null;
	private Map<String, String> infoMap = null;

	private PsychiatryHelper(Context context) {
		this.context = context;
		init();
	}

	public static PsychiatryHelper getInstance(Context context) {
		// The instance is built on the first call and reused afterwards, whatever context later
		// calls pass in.
		if (singleinstance == null) {
			singleinstance = new PsychiatryHelper(context.getApplicationContext());
		}
		return singleinstance;
	}

	public List<String> getToc() {
		// Returns the stored list itself, not a copy, or null if loading failed.
		return tocList;
	}

	public String getContentForTopic(String topic) {
		// topic must be a key of the map; otherwise get returns null and replaceAll throws.
		String result = infoMap.get(topic);

		// Removes every bracketed run of digits, empty brackets included: "Anxiety[3] is[]"
		// becomes "Anxiety is".
		result = result.replaceAll("\\[\\d*\\]", "");

		return result;
	}

	@SuppressWarnings("unchecked")
	private void init() {
		try {
			InputStream inputStream;
			inputStream = getDecryptedAssetStream("psyinfo", getKey());
			ObjectInputStream oin = new ObjectInputStream(inputStream);
			infoMap = (Map<String, String>) oin.readObject();
			tocList = new ArrayList<String>();
			// The keys are copied in the map's iteration order, which sets the order of both the
			// topic list and the article pages.
			tocList.addAll(infoMap.keySet());
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a DES key from the bytes of keyname and wraps the asset so it decrypts as it is read;
	 * returns null if setup throws a checked exception.
	 */
	private InputStream getDecryptedAssetStream(String assetName, String keyname) {
		InputStream result = null;
		try {

			DESKeySpec dks = new DESKeySpec(keyname.getBytes());
			SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
			SecretKey desKey = skf.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, desKey);

			InputStream is = context.getAssets().open(assetName);
			result = new CipherInputStream(is, cipher);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	private String getKey() {
		// Falls back to the "key2" asset only when reading "key1" yields null.
		String result = readKey("key1");
		if (result == null) {
			result = readKey("key2");
		}

		return result;
	}

	private String readKey(String keyName) {
		String result = null;

		try {
			// Each key asset is decrypted with the certificate digest and holds one serialized
			// String; any failure, including a null digest, is caught here and gives null.
			ObjectInputStream oin = new ObjectInputStream(getDecryptedAssetStream(keyName, getHash()));
			result = (String) oin.readObject();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return result;
	}

	// Base64 SHA digest of the app's signing certificate, used to decrypt the key assets.
	private String getHash() {

		String result = null;

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			// With several signatures each digest overwrites the previous one, so only the last is
			// kept; a failed lookup or digest leaves null.
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				result = Base64.encodeToString(md.digest(), Base64.DEFAULT);
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}

		return result;
	}
}
