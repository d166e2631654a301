/*
 * Opens the map and both share screens from their buttons and checks what each hands on. For the
 * map, that is an address built from the place's coordinates, with links kept in its web view. For
 * the share screens, it is a chooser wrapping a plain-text send with the app name as subject.
 */
package com.cyronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

/** The map and the two share screens, each opened by its button. */
public class ShareTest extends GuideSupport {
	@Test
	public void mapLoadsThePlaceAndKeepsLinksInItsView() {
		PlaceDetails place = openPlace("4");
		click(place, R.id.ib_map);
		map screen = follow(place, map.class);
		assertEquals("VADODARA", screen.getTitle());
		WebView web = screen.findViewById(R.id.map11);
		String address = shadowOf(web).getLastLoadedUrl();
		// Place 4's coordinates must both appear in the loaded map address.
		assertTrue(address, address.contains("22.2936") && address.contains("73.1918"));
		// The client returns true and loads the link itself, so a tapped link stays in the map
		// view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "next"));
		assertEquals(base + "next", shadowOf(web).getLastLoadedUrl());
	}

	/**
	 * Checks the chooser a share screen started and that the screen finished, then returns the
	 * wrapped send intent so each test can check its text.
	 */
	static Intent chooser(Activity share) {
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(share.isFinishing());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("City Guide", send.getStringExtra(Intent.EXTRA_SUBJECT));
		return send;
	}

	@Test
	public void shareAppHandsTheAppsTextToTheChooser() {
		Home home = start(Home.class, null);
		click(home, R.id.ib_share);
		String text = chooser(follow(home, ShareApp.class)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("City Guide"));
	}

	@Test
	public void sharePlaceHandsThePlaceToTheChooser() {
		PlaceDetails place = openPlace("2");
		click(place, R.id.ib_share);
		// The text is the name, a comma, the city in upper case, a newline, then the description.
		assertEquals("Sidi Saiyyed's Mosque, AHMEDABAD\nA mosque of 1573 known for the carved stone tree in its windows.",
				chooser(follow(place, SharePlace.class)).getStringExtra(Intent.EXTRA_TEXT));
	}
}
