/*
 * Shows one hotel found by the "hotelName" extra that Hotel puts on its intent. The row from
 * DBAdapter.getHotelDetail supplies an image URL in column 0 and text for the address, number,
 * description, facilities, note and distance views. DownloadImageTask fetches the image through
 * DownloadFromUrl off the UI thread, then sets it and hides pb. The URL is also put into
 * Share.url, and tapping the image opens GHGalleryDetail.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.util.ByteArrayBuffer;

public class HotelInfo extends Activity {
    int count;
    DBAdapter db;
    Cursor c;
    String hotelname,imageurl;
    ProgressBar pb;
    @Override
    public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.hotel_info);
          Intent i=getIntent();
          hotelname=i.getExtras().getString("hotelName");
          ((TextView)findViewById(R.id.txt_ttl_hotelname)).setText(hotelname);
          db=new DBAdapter(this);
          db.open();
          c=db.getHotelDetail(hotelname);
          // The URL is kept in imageurl and placed at index 1, after the ImageView at index 0, the
          // order DownloadImageTask expects.
          Object[] params={findViewById(R.id.img_hotel_image),imageurl=c.getString(0)};
          pb =(ProgressBar) findViewById(R.id.pb_img_hotel_detail);
          new DownloadImageTask().execute(params);
          ((TextView)findViewById(R.id.txt_hotel_address)).setText(c.getString(4));
          ((TextView)findViewById(R.id.txt_hotel_number)).setText(c.getString(5));
          ((TextView)findViewById(R.id.txt_hotel_desc)).setText(c.getString(3));
          ((TextView)findViewById(R.id.txt_hotel_facility)).setText(c.getString(6));
          ((TextView)findViewById(R.id.txt_hotel_note)).setText(c.getString(8));
          ((TextView)findViewById(R.id.txt_hotel_distance)).setText(c.getString(7));
          // Share.url is replaced by a list holding only this hotel's image URL before the gallery
          // tap handler is set.
          Share.url=new ArrayList<String>();
			Share.url.clear();
			Share.url.add(c.getString(0));
		findViewById(R.id.img_hotel_image).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent(getApplicationContext(),GHGalleryDetail.class);
					startActivity(i);
					
				}
			});
          // Closing here is possible because every value needed later has already been copied out
          // of the cursor.
          c.close();
          db.close();
    }
    /**
     * Reads the response into a buffer one byte at a time, decodes it and scales it to 98 by 94
     * pixels. A failed open or read is logged under the tag ImageManager, a decode failure is
     * dropped silently, and either way null is returned.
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
               bm= BitmapFactory.decodeByteArray(baf.toByteArray(),0, baf.toByteArray().length);
               bm=Bitmap.createScaledBitmap(bm,98,94,false);
               
        } catch (Exception e) {
                
        }
        } catch (IOException e) {
                Log.d("ImageManager", "Error: " + e);
        }
        return bm;
    }
    private class DownloadImageTask extends AsyncTask<Object, Void, Bitmap> {
    	ImageView  img;
        @Override
        protected Bitmap doInBackground(Object... params) {
                try {
                     img=(ImageView) params[0];
                }catch (Exception e) {
                	 
     			}
                return DownloadFromUrl(String.valueOf(params[1]));
        }

        /**
         * Runs on the UI thread and uses the outer activity's pb, which onCreate set before
         * starting the task.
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
