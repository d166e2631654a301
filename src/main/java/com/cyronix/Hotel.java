/*
 * Lists every hotel row from DBAdapter.getHotel as an inflated row_hotel view, each followed by a
 * one-pixel grey separator, inside lay_main_hotel. Tapping a row starts HotelInfo with the hotel
 * name under the "hotelName" extra, which HotelInfo reads to look up its details.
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

public class Hotel extends Activity{
    DBAdapter db;
    int count;
    LinearLayout rr;
    LayoutInflater linf;
    @Override
      public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel);
      linf=(LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      linf=LayoutInflater.from(this);
        rr=(LinearLayout)findViewById(R.id.lay_main_hotel);
        db=new DBAdapter(this);
        db.open();
        // Column 1 holds the hotel name and column 0 the place name, as the call to row shows; the
        // loop steps through all count rows from the first.
        Cursor c=db.getHotel();
        count=c.getCount();
        c.moveToFirst();
        for(int i=0;i<count;i++){
              System.out.println(c.getString(0));
            row(c.getString(1),c.getString(0));
        
            c.moveToNext();
        }
        db.close();
        c.close();
    }
    /**
     * Builds one list entry; hotelName is captured by the click listener, so each row opens its
     * own hotel. If filling the texts throws, the exception is printed and the row is still added.
     */
    private void row(String hotelName,String placeName) {
        View v= linf.inflate(R.layout.row_hotel, null);
          try {
                
            v.setOnClickListener(new View.OnClickListener() {
                  
                  @Override
                  public void onClick(View v) {
                             Bundle b=new Bundle();
                               b.putString("hotelName",hotelName);
                               Intent i=new Intent();
                               
                                i.setClass(getApplicationContext(), HotelInfo.class);
                               i.putExtras(b);
                               startActivity(i);
                  }
              });
            
                    
            TextView  txthotelname=(TextView)v.findViewById(R.id.txthotelname);
            txthotelname.setText(hotelName);
            
            TextView txtplace=(TextView)v.findViewById(R.id.txtplacehotel);
            txtplace.setText(placeName);
        
          } catch (Exception e) {
        	  e.printStackTrace();
          }
       rr.addView(v);
       LinearLayout seprator=new LinearLayout(this);
          // MATCH_PARENT wide and one pixel high, so it draws a thin line between rows.
          seprator.setLayoutParams(new ViewGroup.LayoutParams(    ViewGroup.LayoutParams.MATCH_PARENT,1));
          seprator.setBackgroundColor(getResources().getColor(R.color.grey));
          seprator.setPadding(2, 0, 2, 0);
          rr.addView(seprator);
    }
}
