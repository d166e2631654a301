/*
 * Checks the place details screen on the bundled database. It covers the text fields and the
 * downloaded image, and the three distance buttons that switch the distance text and their black
 * and white looks. It also covers the favourite button, which adds or removes a row of the
 * favourite table and toggles its toast and icon, and the map and share buttons. Each test opens
 * the screen as a list row does, with a place id, and reads results back through the views,
 * DBAdapter and Robolectric shadows.
 */
package com.cyronix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlaceDetailsTest extends GuideSupport {
	@Test
	public void showsThePlaceAndItsImage() throws Exception {
		PlaceDetails place = openPlace("2");
		assertEquals("Sidi Saiyyed's Mosque", text(place, R.id.txt_ttl_placedetails));
		assertEquals("Stone lattice windows", text(place, R.id.txt_label));
		assertEquals("Mosque", text(place, R.id.txt_category));
		assertEquals("AHMEDABAD", text(place, R.id.txt_city));
		assertEquals("Lal Darwaja, Ahmedabad", text(place, R.id.txt_address));
		assertEquals("A mosque of 1573 known for the carved stone tree in its windows.", text(place, R.id.txt_discription));
		assertImageShown(place, R.id.placeImg, R.id.pb_img_place_detail);
	}

	@Test
	public void eachDistanceButtonShowsItsDistanceAndTurnsWhite() {
		PlaceDetails place = openPlace("1");
		// Before any tap, place 1 shows its air distance.
		assertEquals("Ahmedabad airport, 8 km", text(place, R.id.txtdistance_by_));
		int[] buttons = {R.id.btn_txt_by_Road, R.id.btn_txt_by_Train, R.id.btn_txt_by_Air};
		String[] distances = {"Lal Darwaja bus stand, 6 km", "Ahmedabad Junction, 7 km", "Ahmedabad airport, 8 km"};
		int[][] backgrounds = {
				{R.drawable.button_by_road_white, R.drawable.button_by_train_black, R.drawable.button_by_air_black},
				{R.drawable.button_by_road_black, R.drawable.button_by_train_white, R.drawable.button_by_air_black},
				{R.drawable.button_by_road_black, R.drawable.button_by_train_black, R.drawable.button_by_air_white}};
		// Each tap makes its own button the white drawable with black text and the other two black
		// with white text; for example, tap 1 (train) expects road black, train white and air
		// black.
		for (int tap = 0; tap < 3; tap++) {
			click(place, buttons[tap]);
			assertEquals(distances[tap], text(place, R.id.txtdistance_by_));
			for (int b = 0; b < 3; b++) {
				Button button = place.findViewById(buttons[b]);
				assertEquals(backgrounds[tap][b], shadowOf(button.getBackground()).getCreatedFromResId());
				assertEquals(place.getResources().getColor(b == tap ? R.color.black : R.color.white),
						button.getCurrentTextColor());
			}
		}
	}

	/**
	 * Counts the favourite rows whose id matches, so a doubled insert would show as 2 rather than
	 * 1.
	 */
	static int favourites(PlaceDetails place, String id) {
		DBAdapter db = new DBAdapter(place).open();
		Cursor c = db.selectquery("select id from favourite");
		int count = 0;
		while (c.moveToNext()) {
			count += id.equals(c.getString(0)) ? 1 : 0;
		}
		db.close();
		return count;
	}

	/**
	 * Taps the favourite button once, then checks in turn the toast, the stored count for the
	 * screen's id and the button's icon.
	 */
	static void tapFavourite(PlaceDetails place, String toast, int stored, int icon) {
		click(place, R.id.ib_favourite1);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(stored, favourites(place, place.id));
		assertEquals(icon, shadowOf(place.findViewById(R.id.ib_favourite1).getBackground()).getCreatedFromResId());
	}

	@Test
	public void favouriteButtonAddsRemovesAndAddsAgain() {
		PlaceDetails place = openPlace("3");
		// Three taps check that the toggle works both ways and that adding again stores one row,
		// not a second.
		tapFavourite(place, "Place added in favourite", 1, R.drawable.ib_fav_icon_clicked);
		tapFavourite(place, "Place removed from favourite", 0, R.drawable.ib_fav_icon);
		tapFavourite(place, "Place added in favourite", 1, R.drawable.ib_fav_icon_clicked);
	}

	@Test
	public void placeAlreadyFavouriteIsRemovedAtTheFirstTap() {
		// The first screen's tap stores place 3, so a fresh screen for the same id must start with
		// the clicked icon and remove the place on its first tap.
		click(openPlace("3"), R.id.ib_favourite1);
		PlaceDetails again = openPlace("3");
		assertEquals(R.drawable.ib_fav_icon_clicked,
				shadowOf(again.findViewById(R.id.ib_favourite1).getBackground()).getCreatedFromResId());
		tapFavourite(again, "Place removed from favourite", 0, R.drawable.ib_fav_icon);
		tapFavourite(again, "Place added in favourite", 1, R.drawable.ib_fav_icon_clicked);
	}

	@Test
	public void mapAndShareOpenTheirScreens() {
		PlaceDetails place = openPlace("4");
		click(place, R.id.ib_map);
		Intent intent = shadowOf(place).getNextStartedActivity();
		assertEquals(map.class.getName(), intent.getComponent().getClassName());
		// The map screen gets the city name in its cname extra, VADODARA for place 4.
		assertEquals("VADODARA", intent.getStringExtra("cname"));
		click(place, R.id.ib_share);
		// getNextStartedActivity removes the intent it returns, so this call sees the share screen
		// and not the map again.
		assertEquals(SharePlace.class.getName(), shadowOf(place).getNextStartedActivity().getComponent().getClassName());
	}
}
