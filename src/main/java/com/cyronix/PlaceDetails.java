/*
 * Shows one place selected by the "id" extra, switches the shown distance between air, road and
 * train, and toggles the place as a favourite. onCreate copies the place row and the stored
 * favourite ids out of DBAdapter, then closes it; onClick reopens it for each favourite tap.
 * Coordinates, city, place name, description and image URL are also left in static Share fields
 * before the map, share and gallery screens can be started. DownloadImageTask fetches the image
 * off the UI thread through DownloadFromUrl.
 */
package com.cyronix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.util.ByteArrayBuffer;

public class PlaceDetails extends Activity implements View.OnClickListener {
	TextView txt_label, txt_category, txt_city, txt_address, txt_discription,
			distance_PD;
	ImageButton ib_share, ib_favourite, ib_map;
	/**
	 * Copies of the place row kept for the click handlers after the cursor is closed; air_d,
	 * road_d and train_d are the three distance texts.
	 */
	String place, description, label, catagory, cityname, id, air_d,
			road_d, train_d, Address, imageurl, place_name;
	ImageView img;
	Button By_air, By_Road, By_Train;
	ProgressBar pb;
	/**
	 * Number of entries in favouriteIds, which are read once in onCreate and not refreshed on
	 * later taps.
	 */
	int favouriteCount;
	DBAdapter db1;
	private String favouriteIds[];
	/**
	 * Favourite state between taps: 0 and 1 mean the next tap adds, 2 means it removes. 1 is set
	 * after a removal and goes back to 0 when the loop in onClick finds a match.
	 */
	int flag = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.placedecription);
		pb = (ProgressBar) findViewById(R.id.pb_img_place_detail);
		ib_share = (ImageButton) findViewById(R.id.ib_share);
		ib_favourite = (ImageButton) findViewById(R.id.ib_favourite1);
		ib_map = (ImageButton) findViewById(R.id.ib_map);

		ib_share.setOnClickListener(this);
		ib_favourite.setOnClickListener(this);
		ib_map.setOnClickListener(this);

		img = (ImageView) findViewById(R.id.placeImg);
		txt_label = (TextView) findViewById(R.id.txt_label);
		txt_category = (TextView) findViewById(R.id.txt_category);
		txt_city = (TextView) findViewById(R.id.txt_city);
		txt_address = (TextView) findViewById(R.id.txt_address);
		txt_discription = (TextView) findViewById(R.id.txt_discription);
		distance_PD = (TextView) findViewById(R.id.txtdistance_by_);
		By_air = (Button) findViewById(R.id.btn_txt_by_Air);
		By_Road = (Button) findViewById(R.id.btn_txt_by_Road);
		By_Train = (Button) findViewById(R.id.btn_txt_by_Train);
		Intent i = getIntent();
		id = i.getExtras().getString("id");

		db1 = new DBAdapter(this);
		db1.open();

		// c holds this place's row. c1's column 0 values are copied into favouriteIds so c1 can
		// be closed at once.
		Cursor c = db1.getplacedetails(id);
		Cursor c1 = db1.getfavouriteplacecity();
		c.moveToFirst();
		c1.moveToFirst();
		favouriteCount = c1.getCount();
		favouriteIds = new String[favouriteCount];
		for (int j = 0; j < c1.getCount(); j++) {
			favouriteIds[j] = c1.getString(0);
			c1.moveToNext();
		}
		c1.close();
		// Columns 6 and 7 must be numeric text; Double.parseDouble throws NumberFormatException
		// otherwise, before any view is filled.
		Share.lat = Double.parseDouble(c.getString(6));
		Share.longitude = Double.parseDouble(c.getString(7));
		// Columns used below: 0 city, 1 category, 2 label, 3 place name, 4 description, 5 address,
		// 8 air, 9 train and 10 road distance, 11 image URL.
		cityname = c.getString(0);
		txt_label.setText(c.getString(2));
		txt_category.setText(c.getString(1));
		txt_city.setText(c.getString(0));
		txt_address.setText(c.getString(5));
		txt_discription.setText(c.getString(4));
		// The distance view starts with the air distance, the same column 8 that is copied into
		// air_d.
		distance_PD.setText(c.getString(8));
		Share.cityname = cityname;
		catagory = c.getString(1);
		label = c.getString(2);
		place = c.getString(3);
		description = c.getString(4);
		Address = c.getString(5);
		Share.placename = place;
		((TextView) findViewById(R.id.txt_ttl_placedetails)).setText(place);
		air_d = c.getString(8);
		train_d = c.getString(9);
		road_d = c.getString(10);
		imageurl = c.getString(11);
		System.out.println(imageurl);
		c.moveToNext();
		Share.discription = description;
		c.close();
		db1.close();
		// If this id is already a favourite, the icon starts in the clicked state; flag stays 0,
		// so the first tap sets it to 2 in onClick's loop and removes the place.
		for (int m = 0; m < favouriteCount; m++) {
			if (id.equals(favouriteIds[m])) {
				ib_favourite
						.setBackgroundResource(R.drawable.ib_fav_icon_clicked);
				break;
			}
		}
		Object[] params = { img, imageurl };
		// Share.url is replaced by a list holding only this image URL before the image tap
		// handler, which starts GHGalleryDetail without extras, is set.
		Share.url = new ArrayList<String>();
		Share.url.clear();
		Share.url.add(imageurl);
		new DownloadImageTask().execute(params);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						GHGalleryDetail.class);
				startActivity(i);

			}
		});
		// Each of the three buttons shows its own distance text and marks itself with black text
		// on a white drawable, giving the other two white text on black drawables.
		By_air.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				distance_PD.setText(air_d);
				By_air.setTextColor(getResources().getColor(R.color.black));
				By_air.setBackgroundResource(R.drawable.button_by_air_white);

				By_Road.setTextColor(getResources().getColor(R.color.white));
				By_Road.setBackgroundResource(R.drawable.button_by_road_black);

				By_Train.setTextColor(getResources().getColor(R.color.white));
				By_Train.setBackgroundResource(R.drawable.button_by_train_black);
			}
		});

		By_Road.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				distance_PD.setText(road_d);
				By_air.setTextColor(getResources().getColor(R.color.white));
				By_air.setBackgroundResource(R.drawable.button_by_air_black);

				By_Road.setTextColor(getResources().getColor(R.color.black));
				By_Road.setBackgroundResource(R.drawable.button_by_road_white);

				By_Train.setTextColor(getResources().getColor(R.color.white));
				By_Train.setBackgroundResource(R.drawable.button_by_train_black);
			}
		});

		By_Train.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				distance_PD.setText(train_d);
				By_air.setTextColor(getResources().getColor(R.color.white));
				By_air.setBackgroundResource(R.drawable.button_by_air_black);

				By_Road.setTextColor(getResources().getColor(R.color.white));
				By_Road.setBackgroundResource(R.drawable.button_by_road_black);

				By_Train.setTextColor(getResources().getColor(R.color.black));
				By_Train.setBackgroundResource(R.drawable.button_by_train_white);
			}
		});
	}

	/**
	 * Buffers the whole response one byte at a time, decodes it and scales it to 98 by 94 pixels;
	 * read failures are logged under ImageManager, decode failures are dropped, and both return
	 * null.
	 */
	public Bitmap DownloadFromUrl(String imageURL) {
		Bitmap bm = null;
		try {
			URL url = new URL(imageURL);
			URLConnection ucon = url.openConnection();
			InputStream is = ucon.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			bis.close();
			try {
				bm = BitmapFactory.decodeByteArray(baf.toByteArray(), 0,
						baf.toByteArray().length);
				bm = Bitmap.createScaledBitmap(bm, 98, 94, false);

			} catch (Exception e) {
			}
		} catch (IOException e) {
			Log.d("ImageManager", "Error: " + e);
		}
		return bm;
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		if (v == ib_favourite) {
			// db1 was closed at the end of onCreate, so it is opened for each favourite tap and
			// closed again afterwards.
			db1.open();

			// This loop compares the id with the stored favourites.
			for (int m = 0; m < favouriteCount; m++) {
				if (id.equals(favouriteIds[m])) {
					if (flag == 1) {
						flag = 0;
						break;
					} else {
						flag = 2;
						break;
					}

				}

			}

			// For a stored favourite, the first tap sets flag to 2 and deletes, leaving 1; the
			// second tap turns 1 into 0 in the loop and adds, leaving 2. For a place not stored,
			// the loop never matches: flag 0 adds and leaves 2, then 2 deletes and leaves 1, then
			// 1 adds again.
			if (flag != 2) {
				// Apostrophes in the place name and description are stored as ^; the city and
				// address are passed unchanged.
				db1.addfavouritePlace(id, place.replace("'", "^"),
						cityname, description.replace("'", "^"), Address);
				Toast.makeText(getBaseContext(), "Place added in favourite",
						Toast.LENGTH_SHORT).show();
				flag = 2;
				ib_favourite
						.setBackgroundResource(R.drawable.ib_fav_icon_clicked);
			} else if (flag == 2) {
				db1.deleteFavourite(id);
				Toast.makeText(getBaseContext(), "Place removed from favourite",
						Toast.LENGTH_SHORT).show();
				ib_favourite.setBackgroundResource(R.drawable.ib_fav_icon);
				flag = 1;
			}
			db1.close();
		}

		else if (v == ib_map) {
			// The map screen receives only the city name, under the key "cname".
			Bundle b = new Bundle();
			b.putString("cname", cityname);
			i = new Intent(getApplicationContext(), map.class);
			i.putExtras(b);
		} else if (v == ib_share) {
			i = new Intent(this, SharePlace.class);
		}
		if (i != null) {
			startActivity(i);
		}
	}

	/**
	 * params[0] is the target ImageView and params[1] the URL. A null URL becomes the string
	 * "null", which fails as a malformed URL and yields a null bitmap.
	 */
	private class DownloadImageTask extends AsyncTask<Object, Void, Bitmap> {
		ImageView img;

		@Override
		protected Bitmap doInBackground(Object... params) {
			try {
				img = (ImageView) params[0];
			} catch (Exception e) {
			}

			return DownloadFromUrl(String.valueOf(params[1]));
		}

		/**
		 * Runs on the UI thread; pb is the outer activity's progress bar and is hidden only after
		 * the bitmap, possibly null, is set.
		 */
		protected void onPostExecute(Bitmap result) {
			try {
				img.setImageBitmap(result);
				pb.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
