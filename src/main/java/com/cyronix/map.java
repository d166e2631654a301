package com.cyronix;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the place at Share.lat, Share.longitude on a map page; links open in the same view.
 */
public class map extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);
		setTitle(getIntent().getExtras().getString("cname"));
		WebView web = (WebView) findViewById(R.id.map11);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new Hellwebview());
		web.loadUrl("https://www.openstreetmap.org/?mlat=" + Share.lat + "&mlon="
				+ Share.longitude + "#map=15/" + Share.lat + "/" + Share.longitude);
	}
}
