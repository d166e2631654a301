package com.cyronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts as a person does, from the first start, which installs the bundled database.
 * Its image links are pointed at a local server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GuideSupport {
	Activity splash;
	HttpServer server;
	String base;
	/** Holds back the answers under /slow/ until it is counted down. */
	final CountDownLatch slow = new CountDownLatch(1);

	@Before
	public void firstStart() throws IOException {
		splash = Robolectric.setupActivity(Splash.class);
		serveImages();
	}

	@After
	public void stopServer() {
		slow.countDown();
		server.stop(0);
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens PlaceDetails as a list row does, with the place's "id". */
	static PlaceDetails openPlace(String id) {
		return start(PlaceDetails.class, new Intent().putExtra("id", id));
	}

	/** Checks that the activity started the given screen last, and starts it. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return start(type, next);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The image is downloaded and scaled, its progress bar hidden, and a tap opens the gallery. */
	static void assertImageShown(Activity a, int image, int progress) throws InterruptedException {
		waitFor(() -> a.findViewById(progress).getVisibility() == View.GONE);
		assertEquals(98, ((BitmapDrawable) ((ImageView) a.findViewById(image)).getDrawable()).getBitmap().getWidth());
		click(a, image);
		follow(a, GHGalleryDetail.class);
	}

	/** The text under id in each row of a list; every separator between the rows is opaque. */
	static List<String> rows(Activity a, int list, int id) {
		ViewGroup rows = a.findViewById(list);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (row.findViewById(id) != null) {
				texts.add(((TextView) row.findViewById(id)).getText().toString());
			} else {
				assertEquals(0xFF, Color.alpha(((ColorDrawable) row.getBackground()).getColor()));
			}
		}
		return texts;
	}

	static void clickRow(Activity a, int list, int row) {
		((ViewGroup) a.findViewById(list)).getChildAt(2 * row).performClick();
	}

	/**
	 * Serves /N (and /slow/N) as an N by N picture on 127.0.0.1, points every image link of the
	 * database at /7.
	 */
	private void serveImages() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			try {
				if (path.startsWith("/slow/")) {
					slow.await();
				}
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			int n = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB), "png", png);
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				splash.getDatabasePath("gdarshan").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		for (String table : new String[] {"placedetails", "hotel", "festival"}) {
			db.execSQL("update " + table + " set imagelink = ?", new Object[] {base + "7"});
		}
		db.close();
	}
}
