/*
 * Lists festival names and opens FestivalDetails with the tapped name under the "name" extra.
 * onCreate builds every row from the festival table before closing the database and the cursor.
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

public class Festival extends Activity {
	DBAdapter db1;
	String id,festivalname;
	LayoutInflater linf;
	LinearLayout rr;
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.festival);
		
		db1=new DBAdapter(this);
		
		linf = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		linf = LayoutInflater.from(this);
        
		rr=(LinearLayout)findViewById(R.id.lay_main_festival);
        
		db1.open();
		Cursor c=db1.getfestival();
		c.moveToFirst();
		for(int i=0;i<c.getCount();i++)
		{
			// Column 1 is the second column returned by select *, so which value is shown depends
			// on the table's column order.
			festivalname=c.getString(1);
			row(festivalname);
			c.moveToNext();
		}
		db1.close();
		c.close();
		
	}
	/**
	 * The parameter hides the festivalname field, so each click listener keeps its own row's name
	 * even though the field is overwritten on every pass of the loop.
	 */
	private void row(String festivalname)
	{
		View v = linf.inflate(R.layout.row_festival, null);
		try
		{			
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) 
				{
					Bundle b=new Bundle();
					b.putString("name",festivalname);
					Intent i =new Intent();
					i.setClass(getApplicationContext(), FestivalDetails.class);
					i.putExtras(b);
					startActivity(i);
				}
			});
			
			((TextView)(v.findViewById(R.id.txtfestivalname))).setText(festivalname);
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		rr.addView(v);
	    // A black, full-width view one pixel high separates the rows.
	    LinearLayout seprator=new LinearLayout(this);
	    ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,1);
	    seprator.setLayoutParams(lp);
	    seprator.setBackgroundColor(getResources().getColor(R.color.black));
	    seprator.setPadding(2, 0, 2, 0);
	    rr.addView(seprator);
	}
}
