/*
 * Opens the database, fetches the distinct category values and prints the row count and each
 * value's length to standard output; run() does nothing.
 */
package com.cyronix;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

public class Category extends Activity implements Runnable {
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);
        DBAdapter dba = new DBAdapter(this);
        dba.open();
        Cursor c = dba.getCategory();
        System.out.println("count:::"+c.getCount());
        dba.close();
        // getCategory already moved the cursor to its first row, so reading starts there.
        for (int i = 0; i < c.getCount(); i++) {
        	System.out.println("character count"+ i +":::"+c.getString(0).length());
        	c.moveToNext();
        }
        c.close();
        
        
	}

	@Override
	public void run() {
		
	}
}
