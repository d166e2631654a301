/*
 * Checks a first start and a later one: the database is copied before Home opens, and Home starts
 * only once the two-second pause has run. A favourite stored in between survives a second Splash,
 * which skips the copy because the file exists.
 */
package com.cyronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GuideSupport {
	@Test
	public void firstStartCopiesTheDatabaseAndOpensHome_laterStartKeepsFavourites() {
		assertTrue(splash.getDatabasePath("gdarshan").exists());
		// Nothing is started before the delayed post runs.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		follow(splash, Home.class);
		assertTrue(splash.isFinishing());

		DBAdapter db = new DBAdapter(splash).open();
		db.addfavouritePlace("3", "Kankaria Lake", "AHMEDABAD", "A lake", "Maninagar");
		db.close();
		Robolectric.setupActivity(Splash.class);
		db.open();
		assertEquals(1, db.getfavouriteplacecity().getCount());
		db.close();
	}
}
