/*
 * Filters places as the user types, running each database search on a worker thread and showing
 * matches as rows that open PlaceDetails. Every text change clears the rows and, unless the box is
 * empty, starts a new thread running run(). run and the handler both lock the activity, so
 * searches run one at a time and the UI never reads the result arrays mid-fill. The handler drops
 * results whose search text no longer matches the box, so only the latest query's rows appear.
 */
package com.cyronix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Search extends Activity implements Runnable {
	LinearLayout rr;
	ProgressDialog pd;
	LayoutInflater linf;
	private EditText etext;
	private String clist[];
	String id;
	DBAdapter db1;
	ArrayList<String> listview_array;
	String arr_id[];
	int count;
	String searchText;
	int i;
	String[] placename;
	String[] imagelink;
	String[] description;
	String[] label;
	String[] cityname;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		// Keeps the keyboard hidden when the screen opens, until the user taps the search box.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		linf = (LayoutInflater) getApplicationContext().getSystemService(
				LAYOUT_INFLATER_SERVICE);
		linf = LayoutInflater.from(this);
		rr = (LinearLayout) findViewById(R.id.lay_main_search);
		etext = (EditText) findViewById(R.id.editsearch);
		etext.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Stored lowercased; run reads this field when it starts, so each thread searches
				// the text current at that moment.
				searchText = etext.getText().toString().toLowerCase();
				rr.removeAllViews();
				// An empty box leaves the list cleared without querying.
				if (!searchText.equalsIgnoreCase("")) {
					Thread thread = new Thread(Search.this);
					thread.start();
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * Worker thread: copies the matches into parallel arrays and posts 0 with the text searched.
	 * Any exception posts 1, which adds no rows. One search runs at a time.
	 */
	public synchronized void run() {
		// We need to create and setup our DBAdapterr
		try {
			// Copied once so the text sent with message 0 is the one actually searched, even if
			// typing changes searchText while this runs.
			String text = searchText;
			db1 = new DBAdapter(this);
			db1.open();
			Cursor c = db1.getSearchData(text);
			System.out.println("count::" + c.getCount());
			int l = c.getCount();
			arr_id = new String[l];
			placename = new String[l];
			label = new String[l];
			description = new String[l];
			imagelink = new String[l];
			cityname = new String[l];
			// Cursor columns map as 0 id, 1 city, 3 label, 4 place name, 5 description and 12
			// image link; only id, place name and city reach the rows.
			for (int i = 0; i < l; i++) {
				arr_id[i] = c.getString(0);
				placename[i] = c.getString(4);
				label[i] = c.getString(3);
				description[i] = c.getString(5);
				imagelink[i] = c.getString(12);
				cityname[i] = c.getString(1);
				c.moveToNext();
			}
			c.close();
			db1.close();
			handler.obtainMessage(0, text).sendToTarget();
		} catch (Exception ex) {
			ex.printStackTrace();
			handler.sendEmptyMessage(1);
		}

	}

	/**
	 * Created on the main thread while the activity is built, so handleMessage runs there and may
	 * touch views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only the results for the text now in the box are shown, in place of the rows
			// before; the lock keeps a running search from changing the arrays meanwhile.
			synchronized (Search.this) {
				if (msg.what == 0 && searchText.equals(msg.obj)) {
					rr.removeAllViews();
					for (int i = 0; i < placename.length; i++) {
						row(arr_id[i], placename[i], cityname[i]);
					}
				}
			}
		}
	};

	/**
	 * A row click carries the place id to PlaceDetails; a one-pixel black separator follows each
	 * row.
	 */
	private void row(final String id,String placename,String cityname) {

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

			((TextView) v.findViewById(R.id.text1)).setText(placename);
			((TextView) v.findViewById(R.id.text3)).setText(cityname);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		rr.addView(v);
		// seprator
		LinearLayout seprator = new LinearLayout(this);
		seprator.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		seprator.setBackgroundColor(getResources().getColor(R.color.black));
		seprator.setPadding(5, 0, 5, 0);
		rr.addView(seprator);
	}

}
