/*
 * Shows one festival chosen by the "name" extra: its DBAdapter row fills the title, time,
 * description and location views, and column 0 is used as an image URL. DownloadImageTask fetches
 * that URL off the UI thread through DownloadFromUrl, then sets the bitmap and hides pb. The URL
 * is also put into Share.url, and tapping the image opens GHGalleryDetail.
 */
package com.cyronix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class FestivalDetails extends Activity{
	String name;
	ProgressBar pb;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.festivaldetail);
	Intent i=getIntent();
	name=i.getExtras().getString("name");
	DBAdapter dba=new DBAdapter(this);
	dba.open();
	Cursor c=dba.getFestivalData(name);
	pb =(ProgressBar) findViewById(R.id.pb_img_festival);
	if(c!=null){
		((TextView)findViewById(R.id.txt_ttl_festival_details)).setText(name);
		((TextView)findViewById(R.id.txt_time_festival)).setText(c.getString(3));
		((TextView)findViewById(R.id.txt_desc_festival)).setText(c.getString(2));
		((TextView)findViewById(R.id.txt_location_festival)).setText(c.getString(4));
		// DownloadImageTask reads these by position: the ImageView at index 0 and the URL at index
		// 1.
		Object[] params={findViewById(R.id.iv_festival),c.getString(0)};
		new DownloadImageTask().execute(params);
		// Share.url becomes a fresh list holding only this image URL; the tap handler below starts
		// GHGalleryDetail without extras.
		Share.url=new ArrayList<String>();
		Share.url.clear();
		Share.url.add(c.getString(0));
		findViewById(R.id.iv_festival).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getApplicationContext(), GHGalleryDetail.class);
				startActivity(i);
				
			}
		});
	}
	c.close();
	dba.close();
}
/**
 * Buffers the whole response one byte at a time, decodes it and scales it to 98 by 94 pixels.
 * Returns null if opening or reading fails, or if decoding yields null, because createScaledBitmap
 * then throws and the inner catch leaves bm null.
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
    	e.printStackTrace();
    }
    } catch (IOException e) {
            e.printStackTrace();
    }
    return bm;
}
private class DownloadImageTask extends AsyncTask<Object, Void, Bitmap> {
	ImageView img;
    @Override
    protected Bitmap doInBackground(Object... params) {
            try {
           	img=(ImageView)params[0];
            }catch (Exception e) {
			}
           
           return DownloadFromUrl(String.valueOf(params[1]));
    }

    /**
     * Runs on the UI thread; a null result clears the image, and pb is hidden only after the
     * bitmap is set.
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
