package com.cyronix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.io.InputStream;

/**
 * The launcher. On the first run it copies the bundled database into place through
 * ImportDatabase, then opens Home after a short pause.
 */
public class Splash extends Activity {
	public static InputStream databaseInputStream1;
	public static File databaseFile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		databaseFile = getDatabasePath("gdarshan");
		// A later start keeps the database, and with it the stored favourites.
		if (!databaseFile.exists()) {
			try {
				databaseInputStream1 = getAssets().open("gdarshan");
				ImportDatabase.copyDataBase();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(getApplicationContext(), Home.class));
				finish();
			}
		}, 2000);
	}
}
