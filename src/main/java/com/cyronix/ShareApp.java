package com.cyronix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands a text to the device's share chooser, where the person picks Facebook, Twitter, an email
 * app or another, then finishes. SharePlace shares the place in Share instead of the app.
 */
public class ShareApp extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		send.putExtra(Intent.EXTRA_TEXT, text());
		startActivity(Intent.createChooser(send, "Share via"));
		finish();
	}

	String text() {
		return getString(R.string.app_name)
				+ ": the places, hotels and festivals of the cities, with maps and distances.";
	}
}
