/*
 * Loads every clicked link in the same WebView and returns true so nothing else handles it.
 */
package com.cyronix;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Hellwebview extends WebViewClient {
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
    }

}
