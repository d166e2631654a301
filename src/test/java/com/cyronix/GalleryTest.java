/*
 * Checks the image gallery. Tapping a place's image opens GHGalleryDetail with one cell, which
 * downloads the 7 by 7 picture the test server serves. A recycled cell shows only the picture of
 * the address it was last bound to, even when an earlier download lands first.
 */
package com.cyronix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.galdaro.ghgallery.common.ImageAdapter;

import org.junit.Test;

public class GalleryTest extends GuideSupport {
	/**
	 * Gives the width of the bitmap a cell shows, or 0 when it has no drawable or no bitmap; every
	 * served picture is N by N, so the width tells which address was drawn.
	 */
	static int shown(ImageView cell) {
		BitmapDrawable image = (BitmapDrawable) cell.getDrawable();
		return image == null || image.getBitmap() == null ? 0 : image.getBitmap().getWidth();
	}

	@Test
	public void imageTapOpensTheGalleryWithThePlacesImage() throws Exception {
		PlaceDetails place = openPlace("1");
		click(place, R.id.placeImg);
		GridView grid = follow(place, GHGalleryDetail.class).findViewById(R.id.gallery_detail_layout);
		assertEquals(1, grid.getCount());
		ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
		// Every image link in the database points at /7, so a width of 7 means the download
		// reached this cell.
		waitFor(() -> shown(cell) == 7);
	}

	@Test
	public void reboundCellShowsOnlyItsLastAddress() throws Exception {
		GridView grid = new GridView(splash);
		ImageAdapter adapter = new ImageAdapter(new String[] {base + "5", base + "slow/9"});
		ImageView cell = (ImageView) adapter.getView(0, null, grid);
		// Rebinding the cell to position 1 retags it with the slow address, so the quick /5 answer
		// must be dropped when it arrives.
		adapter.getView(1, cell, grid);
		// Runs the main looper for about a second, long enough for the /5 download to land and be
		// rejected.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, shown(cell));
		// Releasing the latch lets the held /slow/9 answer through.
		slow.countDown();
		waitFor(() -> shown(cell) == 9);
	}
}
