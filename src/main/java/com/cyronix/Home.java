/*
 * Routes taps on eight views of the home layout to other screens. onCreate registers the activity
 * itself as the click listener for all eight, and onClick picks the activity to start by comparing
 * the clicked view with the stored fields by reference. A view that matches none leaves the intent
 * null, so nothing starts.
 */
package com.cyronix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.InputStream;

public class Home extends Activity implements View.OnClickListener{
  public static InputStream databaseInputStream2;
  
  TextView hotel,place,city,search,favourite,festival;
  DBAdapter dba;
  ImageButton  ib_about,ib_share;
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home);
	    
	    ib_about=(ImageButton) findViewById(R.id.img_about);
	    // All eight views share this one listener, and onClick tells them apart.
	    ib_about.setOnClickListener(this);
	    
	    place=(TextView) findViewById(R.id.imgplace);
	    place.setOnClickListener(this);
	    
	    city=(TextView) findViewById(R.id.imgcity);
	    city.setOnClickListener(this);
	    
	    search=(TextView) findViewById(R.id.txtsearch);
	    search.setOnClickListener(this);
	    
	    hotel=(TextView) findViewById(R.id.txtHotel);
	    hotel.setOnClickListener(this);
	    
	    festival=(TextView) findViewById(R.id.txt_festival);
	    festival.setOnClickListener(this);
	    
	    favourite=(TextView) findViewById(R.id.txtfavourite);
	    favourite.setOnClickListener(this);
	    
	    ib_share=(ImageButton) findViewById(R.id.ib_share);
	    ib_share.setOnClickListener(this);
	    
	  }

@Override
public void onClick(View v) {
	// Stays null unless v is one of the fields set in onCreate; the checks compare references, so
	// only those exact view objects match.
	Intent i=null;
	if(v==ib_about){
        
         i=new Intent(getApplicationContext(),About.class);
	}else if(v==hotel){
		 i=new Intent(getApplicationContext(),Hotel.class);
	}else if(v==place){
		i=new Intent(getApplicationContext(),PlaceList.class);
	}else if(v==city){
		i=new Intent(getApplicationContext(),City.class);
	}else if(v==search){
		i=new Intent(getApplicationContext(),Search.class);
	}else if(v==favourite){
		i=new Intent(getApplicationContext(),Favourite.class);
	}else if(v==festival){
		i=new Intent(getApplicationContext(),Festival.class); 
	}else if(v==ib_share){
		i=new Intent(getApplicationContext(),ShareApp.class);//intent for share
	}  
	if(i!=null){
		startActivity(i);
	}
}
}
