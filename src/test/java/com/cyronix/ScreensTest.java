/*
 * Drives each screen Home leads to, on the bundled database with five places in Ahmedabad and
 * Vadodara, two hotels and two festivals. Each test checks the rows a screen lists, the screen a
 * tapped row opens and what that screen shows. Rows are read through GuideSupport.rows, which also
 * checks the separators, and clickRow counts one separator after every row. The file ends with the
 * category log and DBAdapter's queries.
 */
package com.cyronix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The screens that Home opens, on the bundled database. */
public class ScreensTest extends GuideSupport {
	@Test
	public void homeEntriesStartTheirScreens() {
		Home home = start(Home.class, null);
		int[] entries = {R.id.img_about, R.id.txtHotel, R.id.imgplace, R.id.imgcity,
				R.id.txtsearch, R.id.txtfavourite, R.id.txt_festival, R.id.ib_share};
		Class<?>[] screens = {About.class, Hotel.class, PlaceList.class, City.class,
				Search.class, Favourite.class, Festival.class, ShareApp.class};
		// Each entry is tapped in turn and its intent taken off at once, so the two arrays must
		// stay paired in the same order.
		for (int i = 0; i < entries.length; i++) {
			click(home, entries[i]);
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// The loop only reads intents, so About is started directly to check that its screen
		// builds.
		start(About.class, null);
	}

	@Test
	public void placeListShowsEveryPlaceAndOpensItsDetails() throws Exception {
		PlaceList list = start(PlaceList.class, null);
		// The rows may appear only after the main looper runs, so the test waits for any row
		// before reading them.
		waitFor(() -> !rows(list, R.id.layout_place_main_inflate, R.id.text1).isEmpty());
		assertEquals(asList("Sabarmati Ashram", "Sidi Saiyyed's Mosque", "Kankaria Lake",
				"Laxmi Vilas Palace", "Sayaji Baug"), rows(list, R.id.layout_place_main_inflate, R.id.text1));
		// In this list text3 holds the city in upper case; index 3 is Laxmi Vilas Palace.
		assertEquals("VADODARA", rows(list, R.id.layout_place_main_inflate, R.id.text3).get(3));
		// Row 3 is child 6 of the layout, because a separator follows each row.
		clickRow(list, R.id.layout_place_main_inflate, 3);
		assertEquals("Laxmi Vilas Palace", text(follow(list, PlaceDetails.class), R.id.txt_ttl_placedetails));
	}

	@Test
	public void cityListsCitiesThenTheirPlacesAndCategories() {
		City city = start(City.class, null);
		assertEquals(asList("Ahmedabad", "Vadodara"), rows(city, R.id.lay_main_city, R.id.txtcityname));
		clickRow(city, R.id.lay_main_city, 1);
		PlaceList1 places = follow(city, PlaceList1.class);
		assertEquals(asList("Laxmi Vilas Palace", "Sayaji Baug"), rows(places, R.id.linearLayout1, R.id.text1));
		// In this list text3 carries the category, not the city as in PlaceList.
		assertEquals(asList("Palace", "Garden"), rows(places, R.id.linearLayout1, R.id.text3));
		clickRow(places, R.id.linearLayout1, 1);
		assertEquals("Sayaji Baug", text(follow(places, PlaceDetails.class), R.id.txt_ttl_placedetails));
	}

	@Test
	public void searchListsPrefixMatchesAndClearsOnEmptyText() throws Exception {
		Search search = start(Search.class, null);
		EditText edit = search.findViewById(R.id.editsearch);
		// Only names that begin with Sa match, so Sidi Saiyyed's Mosque, with Sa at its second
		// word, is left out.
		edit.setText("Sa");
		waitFor(() -> !rows(search, R.id.lay_main_search, R.id.text1).isEmpty());
		assertEquals(asList("Sabarmati Ashram", "Sayaji Baug"), rows(search, R.id.lay_main_search, R.id.text1));
		assertEquals(asList("AHMEDABAD", "VADODARA"), rows(search, R.id.lay_main_search, R.id.text3));
		// Empty text must clear the list at once, without waiting.
		edit.setText("");
		assertTrue(rows(search, R.id.lay_main_search, R.id.text1).isEmpty());
		// After three quick edits, only the last text, Say, may decide the rows, so late results
		// for S or Sa would break the single-row check.
		edit.setText("S");
		edit.setText("Sa");
		edit.setText("Say");
		Thread.sleep(1000);
		waitFor(() -> !rows(search, R.id.lay_main_search, R.id.text1).isEmpty());
		assertEquals(asList("Sayaji Baug"), rows(search, R.id.lay_main_search, R.id.text1));
		// The lower-case kan still finds Kankaria Lake, so the match ignores case.
		edit.setText("kan");
		waitFor(() -> !rows(search, R.id.lay_main_search, R.id.text1).isEmpty());
		clickRow(search, R.id.lay_main_search, 0);
		assertEquals("Kankaria Lake", text(follow(search, PlaceDetails.class), R.id.txt_ttl_placedetails));
	}

	@Test
	public void favouriteListsStoredPlacesWithTheirApostrophes() {
		PlaceDetails place = openPlace("2");
		// Stores place 2, whose apostrophe the favourite list must keep intact.
		click(place, R.id.ib_favourite1);
		Favourite favourite = start(Favourite.class, null);
		assertEquals(asList("Sidi Saiyyed's Mosque"), rows(favourite, R.id.lay_main_favourite, R.id.text1));
		assertEquals(asList("AHMEDABAD"), rows(favourite, R.id.lay_main_favourite, R.id.text3));
		clickRow(favourite, R.id.lay_main_favourite, 0);
		assertEquals("Sidi Saiyyed's Mosque", text(follow(favourite, PlaceDetails.class), R.id.txt_ttl_placedetails));
		// Opening a place from the favourite list also finishes that list.
		assertTrue(favourite.isFinishing());
	}

	@Test
	public void hotelOpensHotelInfoWithItsDetailsAndImage() throws Exception {
		Hotel hotel = start(Hotel.class, null);
		assertEquals(asList("Riverside Inn", "Palace View Hotel"), rows(hotel, R.id.lay_main_hotel, R.id.txthotelname));
		assertEquals(asList("AHMEDABAD", "VADODARA"), rows(hotel, R.id.lay_main_hotel, R.id.txtplacehotel));
		clickRow(hotel, R.id.lay_main_hotel, 1);
		HotelInfo info = follow(hotel, HotelInfo.class);
		assertEquals("Palace View Hotel", text(info, R.id.txt_ttl_hotelname));
		assertEquals("Nehru Marg, Vadodara", text(info, R.id.txt_hotel_address));
		assertEquals("0265 243 0000", text(info, R.id.txt_hotel_number));
		assertEquals("A quiet hotel near the palace.", text(info, R.id.txt_hotel_desc));
		assertEquals("Restaurant, garden", text(info, R.id.txt_hotel_facility));
		assertEquals("Vadodara Junction, 3 km", text(info, R.id.txt_hotel_distance));
		assertEquals("Breakfast included.", text(info, R.id.txt_hotel_note));
		// The hotel info screen downloads, scales and links its image just as the place screen
		// does.
		assertImageShown(info, R.id.img_hotel_image, R.id.pb_img_hotel_detail);
	}

	@Test
	public void festivalOpensFestivalDetailsWithItsDetailsAndImage() throws Exception {
		Festival festival = start(Festival.class, null);
		assertEquals(asList("Uttarayan", "Navratri"), rows(festival, R.id.lay_main_festival, R.id.txtfestivalname));
		clickRow(festival, R.id.lay_main_festival, 1);
		FestivalDetails details = follow(festival, FestivalDetails.class);
		assertEquals("Navratri", text(details, R.id.txt_ttl_festival_details));
		assertEquals("September or October", text(details, R.id.txt_time_festival));
		assertEquals("Nine nights of garba dances in every neighbourhood.", text(details, R.id.txt_desc_festival));
		assertEquals("Vadodara", text(details, R.id.txt_location_festival));
		assertImageShown(details, R.id.iv_festival, R.id.pb_img_festival);
	}

	@Test
	public void categoryLogsEveryBundledCategory() {
		// Category reports through System.out, so stdout is swapped for a buffer, and finally
		// restores it even if start throws.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			start(Category.class, null);
		} finally {
			System.setOut(out);
		}
		// count:::5 is the number of categories, and each further line pairs an index with its
		// name's length; Heritage has 8 letters, giving 0:::8.
		assertTrue(log.toString().contains("count:::5"));
		// Heritage, Mosque, Lake, Palace, Garden
		for (String line : new String[] {"0:::8", "1:::6", "2:::4", "3:::6", "4:::6"}) {
			assertTrue(line, log.toString().contains("character count" + line));
		}
	}

	@Test
	public void dbAdapterKeepsFeaturesFavouriteAreasAndComments() {
		DBAdapter db = new DBAdapter(splash).open();
		// The test reads the cursor without moving it, so getSearch must return it already on its
		// first row.
		Cursor feature = db.getSearch("lake");
		assertEquals(1, feature.getCount());
		assertEquals("Kankaria Lake", feature.getString(0));
		// Column 0 of this cursor is the key that getAllItemFromFeatures takes back to the feature
		// row, whose column 2 is the area.
		Cursor number = db.getuniquenumber("Kankaria Lake", "India", "Maninagar", "22.9951", "72.6010", "49");
		assertEquals("Maninagar", db.getAllItemFromFeatures(number.getString(0)).getString(2));

		db.insertFavouriteArea("Riverfront", "23.03", "72.57");
		assertEquals("Riverfront", db.getFavouriteItem().getString(0));
		assertEquals(1, db.getFavoritefordup("23.03", "72.57").getCount());
		assertEquals(1, db.getFavouriteItemJoin("22.9951", "72.6010").getCount());

		db.insertComment("7", "Lake", "Boating at dusk");
		db.insertComment("7", "Lake", "A toy train");
		// Two comments are stored under id 7: getComment yields one row, getComment1 gives the
		// second text in column 2, and getCommentfordup counts both.
		assertEquals(1, db.getComment().getCount());
		assertEquals("A toy train", db.getComment1("7").getString(2));
		assertEquals(2, db.getCommentfordup("7").getCount());
		// query runs a statement without a result, so its effect is checked by counting the rows
		// left.
		db.query("delete from tablecomment");
		Cursor count = db.selectquery("select count(*) from tablecomment");
		count.moveToFirst();
		assertEquals(0, count.getInt(0));
		db.close();
	}
}
