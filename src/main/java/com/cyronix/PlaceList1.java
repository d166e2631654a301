/*
 * Lists the places of one city, chosen through the "city" extra of the starting Intent, as rows
 * that open PlaceDetails for the tapped place's id. The query runs directly on the UI thread
 * inside onCreate, with no progress dialog.
 */
package com.cyronix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlaceList1 extends Activity {

	/**
	 * Replaced in onCreate by a fresh adapter before it is used.
	 */
	DBAdapter db1 = new DBAdapter(this);
	LayoutInflater linf;
	LinearLayout rr;
	String cityName, id, name, category;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.placelist1);
		linf = (LayoutInflater) getApplicationContext().getSystemService(
				LAYOUT_INFLATER_SERVICE);
		linf = LayoutInflater.from(this);
		rr = (LinearLayout) findViewById(R.id.linearLayout1);
		Bundle b = getIntent().getExtras();
		cityName = b.getString("city");
		db1 = new DBAdapter(this);
		db1.open();
		try {
			// Columns read are 0 id, 1 name and 2 category; an exception stops adding rows at that
			// point but still reaches the db1.close call below.
			Cursor c = db1.getplacedetails_for_city(cityName);
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				id = c.getString(0);
				name = c.getString(1);
				category = c.getString(2);
				System.out.println("palce name" + name);
				System.out.println("palce id" + id);
				row(id,name,category);
				c.moveToNext();
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		db1.close();
	}

	/**
	 * Second text line shows the category rather than a city; each row is followed by a one-pixel
	 * black separator spanning the parent's width.
	 */
	private void row(final String id,String placeName,String category) {
		View v = linf.inflate(R.layout.row_placelist, null);
		try {
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle b = new Bundle();
					b.putString("id", id);
					Intent i = new Intent();
					i.setClass(getApplicationContext(), PlaceDetails.class);
					i.putExtras(b);
					startActivity(i);
				}
			});

			((TextView) v.findViewById(R.id.text1)).setText(placeName);
			((TextView) v.findViewById(R.id.text3)).setText(category);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		rr.addView(v);
		LinearLayout seprator = new LinearLayout(this);
		seprator.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		seprator.setBackgroundColor(getResources().getColor(R.color.black));
		seprator.setPadding(5, 0, 5, 0);
		rr.addView(seprator);
	}
}
