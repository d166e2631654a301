/*
 * Lists the saved favourite places, each row showing its place and city, and opens PlaceDetails
 * for the tapped row's id. onCreate reads id, place and city from the favourite table and calls
 * row for each one. The cursor and database are closed once all rows are built, before any tap can
 * happen.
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

public class Favourite extends Activity {
	LayoutInflater linf;
	LinearLayout rr;
	DBAdapter db;
	int i;
	String city,place;
	
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.favourite);
		linf = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		linf = LayoutInflater.from(this);
        
		rr = (LinearLayout)findViewById(R.id.lay_main_favourite);
		db = new DBAdapter(this);
		
		db.open();
		Cursor c=db.getfavouriteplacecity();
		c.moveToFirst();
		
		for(int j=0;j<c.getCount();j++)
		{
			row(c.getString(0),c.getString(1),c.getString(2));
			c.moveToNext();
		}
		c.close();
		db.close();
		
		
	}
	
	private void row(String id,String placeName,String cityName)
	{
		View v = linf.inflate(R.layout.row_placelist, null);
		// Stored text uses "^" where an apostrophe is shown, so "Children^s Park" is displayed as
		// "Children's Park". A null place or city throws inside this try, and the row is then
		// added without its text.
		try
		{
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) 
				{
					Bundle b=new Bundle();
					b.putString("id",id);
					Intent i =new Intent();
					i.setClass(getApplicationContext(), PlaceDetails.class);
					i.putExtras(b);
					startActivity(i);
					// finish() removes this list from the back stack, so going back from
					// PlaceDetails does not return to it.
					finish();
				}
			});
			((TextView)(v.findViewById(R.id.text1))).setText(placeName.replace("^","'"));
			((TextView)(v.findViewById(R.id.text3))).setText(cityName.replace("^","'"));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		rr.addView(v);
	    LinearLayout seprator=new LinearLayout(this);
	    ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,1);
	    seprator.setLayoutParams(lp);
	    seprator.setBackgroundColor(getResources().getColor(R.color.black));
	    seprator.setPadding(5, 0, 5, 0);
	    rr.addView(seprator);
	}
}
