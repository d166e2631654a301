/*
 * Fills the grid in the gallery layout through ImageAdapter with the addresses in Share.url. The
 * screen that opens this one must set that list first, and the list is read only once, when the
 * screen is created.
 */
package com.cyronix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.galdaro.ghgallery.common.ImageAdapter;

/**
 * The images whose addresses the previous screen put in Share.url.
 */
public class GHGalleryDetail extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_detail);
		((GridView) findViewById(R.id.gallery_detail_layout))
				.setAdapter(new ImageAdapter(Share.url.toArray(new String[0])));
	}
}
