/*
 * Shows every row of one database query as a tappable list, loading it off the UI thread. onCreate
 * shows a blocking progress dialog and starts a worker thread running run(). run copies the cursor
 * into parallel arrays held in fields, then signals the handler. The handler runs on the UI
 * thread, builds one row view per array entry and dismisses the dialog, so the arrays and the
 * count l must be filled before message 0 is sent. Tapping a row opens PlaceDetails with that
 * row's id.
 */
package com.cyronix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlaceList extends Activity implements Runnable {

	DBAdapter db1;
	TextView tv1, tv2, cty;
	Cursor c;
	LayoutInflater linf;
	LinearLayout rr;
	String id, cName, label, place, imgurl;
	int l, m = 0, n = 10;
	private String[] arr_id;
	private String[] clist;
	private String[] llist;
	private String[] plist;
	private String[] ilist;
	String citys;
	ImageView img;
	public ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.placelist);
		linf = (LayoutInflater) getApplicationContext().getSystemService(
				LAYOUT_INFLATER_SERVICE);
		linf = LayoutInflater.from(this);
		rr = (LinearLayout) findViewById(R.id.layout_place_main_inflate);
		db1 = new DBAdapter(this);
		// Indeterminate and not cancelable, so it stays up until the handler dismisses it,
		// whichever message arrives.
		pd = ProgressDialog.show(this, "", "Loading...", true, false);
		Thread thread = new Thread(this);
		thread.start();

	}

	public void run() {
		try {
			db1.open();
			Cursor c = db1.getcitylabelplace();
			l = c.getCount();
			arr_id = new String[l];
			clist = new String[l];
			llist = new String[l];
			plist = new String[l];
			ilist = new String[l];
			// A failure partway through the rows is only logged; later array slots stay null and
			// message 0 is still sent.
			try {
				c.moveToFirst();
				for (int i = 0; i < l; i++) {
					arr_id[i] = c.getString(0);
					clist[i] = c.getString(1);
					llist[i] = c.getString(2);
					plist[i] = c.getString(3);
					ilist[i] = c.getString(4);
					c.moveToNext();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			c.close();
			db1.close();
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			// Message 1 skips row building, so the list stays empty but the dialog still closes.
			handler.sendEmptyMessage(1);
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Each entry adds two children to rr: with l = 3, rr gets six views (row,
				// separator, row, separator, row, separator).
				for (int j = 0; j < l; j++) {
					id = arr_id[j];
					cName = clist[j];
					label = llist[j];
					place = plist[j];
					imgurl = ilist[j];
					row(id,place,label,cName);
				}
			}
			pd.dismiss();
		}
	};

	private void row(final String id,String placeName,String label,String cityName) {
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
			((TextView) v.findViewById(R.id.text3)).setText(cityName);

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
