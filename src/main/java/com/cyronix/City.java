/*
 * Shows one tappable row for each distinct city in placedetails; tapping a row opens PlaceList1
 * with that city name under the "city" extra. onCreate opens the database, walks the cursor and
 * calls row for each name. Any exception while reading is printed and stops further rows from
 * being added, but db1.close() still runs afterwards.
 */
package com.cyronix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class City extends Activity {
	LayoutInflater linf;
	LinearLayout rr;
	DBAdapter db1 = new DBAdapter(this);
	Cursor c;
	TextView tv1,tv2,cty;
	String citys;
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.city);
		linf = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		linf = LayoutInflater.from(this);
        
		rr = (LinearLayout)findViewById(R.id.lay_main_city);
		db1 = new DBAdapter(this);
		
		try
		{
			db1.open();
			Cursor c=db1.getcitylist();
			c.moveToFirst();
			for(int i=0;i<c.getCount();i++)
			{
				System.out.println(c.getString(0));
				row(c.getString(0));
				c.moveToNext();
			}
			c.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		db1.close();
	}
	
	private void row(String cityName)
	{
		View v = linf.inflate(R.layout.row_city, null);
		try
		{
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) 
				{
					Bundle b = new Bundle();
					b.putString("city", cityName);
					Intent i = new Intent();
					i.setClass(getApplicationContext(), PlaceList1.class);
					i.putExtras(b);
					startActivity(i);
				}
			});
			// Only the first letter is capitalised, so "AHMEDABAD" or "ahmedabad" becomes
			// "Ahmedabad". An empty name throws here; the exception is caught below, and the row
			// is still added with the layout's default text.
			String output = cityName.substring(0, 1).toUpperCase()+cityName.substring(1).toLowerCase();
			((TextView)(v.findViewById(R.id.txtcityname))).setText(output);
			 
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		rr.addView(v);
	    // A black, full-width view one pixel high is added after each row as a divider.
	    LinearLayout seprator=new LinearLayout(this);
	    ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,1);
	    seprator.setLayoutParams(lp);
	    seprator.setBackgroundColor(getResources().getColor(R.color.black));
	    seprator.setPadding(5, 0, 5, 0);
	    rr.addView(seprator);
	   }
}
