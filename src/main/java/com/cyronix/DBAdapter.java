/*
 * Wraps one SQLite database named "gdarshan" with query and insert methods for places, cities,
 * hotels, festivals, favourites, comments and map features. Callers must call open() before any
 * query and close() afterwards, because every method uses the static db that open() sets. Since db
 * is static, all DBAdapter instances share whichever handle was opened last. Each cursor-returning
 * method runs one SQL statement and moves the cursor to its first row before returning it; the
 * caller must close that cursor.
 */
package com.cyronix;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {
	private static final String DATABASE_NAME = "gdarshan";
    private static final int DATABASE_VERSION = 1;
    private final Context context; 
    private DatabaseHelper DBHelper;
    private static SQLiteDatabase db;
    
	 public DBAdapter(Context ctx) 
	    {
	        this.context = ctx;
	        DBHelper = new DatabaseHelper(context);
	    }
     
	 /**
	  * The helper's onCreate creates no tables, so the tables queried below must already exist in
	  * the database file. onUpgrade only calls that empty onCreate, so raising DATABASE_VERSION
	  * changes no schema.
	  */
	 public static class DatabaseHelper extends SQLiteOpenHelper 
	    {
	        DatabaseHelper(Context context)
	        {
	            super(context, DATABASE_NAME, null, DATABASE_VERSION);
	        }

	        @Override
	        public void onCreate(SQLiteDatabase db) 
	        {}

	        @Override
	        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	        {
	            onCreate(db);
	        }
	    }    
	    
	    //---opens the database---
	    public DBAdapter open() throws SQLException 
	    {
	        // getWritableDatabase opens or creates the file; if it throws, db keeps its previous
	        // value.
	        db = DBHelper.getWritableDatabase();
	        return this;
	    }
//---closes the database---    
    public void close() 
    {
        // Closes the database opened through this adapter's helper, while the static db still
        // refers to it, so open() must be called again before the next query.
        DBHelper.close();
    }
    
  
	public Cursor getcitylist() throws SQLException
	{
		// moveToFirst lets callers read the first row at once. On an empty result it returns false
		// and leaves the cursor before the first row, which is why callers loop on getCount rather
		// than reading directly.
		Cursor mCursor=db.rawQuery("select distinct(city) from placedetails",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}	
	
	public Cursor getfavouriteplacecity() throws SQLException
	{
		Cursor mCursor=db.rawQuery("select id,place,city from favourite",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public Cursor getHotel() throws SQLException
	{
		Cursor mCursor=db.rawQuery("select city,name from hotel",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getHotelDetail(String hotelName) throws SQLException
	{
		// String.valueOf on a null String gives the text "null", so a null argument searches for
		// that literal word instead of throwing.
		Cursor mCursor=db.rawQuery("select * from hotel where name=?",new String[]{String.valueOf(hotelName)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor getplacedetails_for_city(String city) throws SQLException
	{
		Cursor mCursor=db.rawQuery("select id,placename,category from placedetails where city=?",new String[]{String.valueOf(city)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getcitylabelplace() throws SQLException
	{
		Cursor mCursor=db.rawQuery("select id,city,label,placename,imagelink from placedetails",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public Cursor getplaceimage (String placeName) throws SQLException
	{
		Cursor mCursor=db.rawQuery("select imagelink from placedetails where placename=?",new String[]{String.valueOf(placeName)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}	

	public Cursor getfestival() throws SQLException
	{
		Cursor mCursor=db.rawQuery("select * from festival",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public void addfavouritePlace(String id,String place,String city,String detail,String discription) throws SQLException
	{		
		// The favourite table is written with two column sets: this method fills id, place, city,
		// detail and discription, while insertFavouriteArea fills name, lat and long.
		db.execSQL("insert into favourite(id,place,city,detail,discription) values(?,?,?,?,?);",new Object[]{id,place,city,detail,discription});
	}
		
	public void deleteFavourite(String id) throws SQLException
	{
		db.execSQL("delete from favourite where id=?",new Object[]{id});
	}
	
	public Cursor getplacedetails(String id) throws SQLException
	{	
		Cursor mCursor=db.rawQuery("select city,category,label,placename,details,address,lat,long,byair,bytrain,byroad,imagelink from placedetails where id=?",new String[]{String.valueOf(id)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;				
	}
	/**
	 * Runs the given SQL text as is, with no bound arguments. selectquery does the same for a
	 * query but, unlike the other methods, does not move the returned cursor.
	 */
	public void query(String sql)
	{
		db.execSQL(sql);
	}
	public Cursor selectquery(String sql)
	{
		return db.rawQuery(sql, null);
	}
	public  Cursor getSearch(String ntext) throws SQLException
	{
		// This is a substring match: "ahm" becomes "%ahm%" and is compared with the lower-cased
		// name, and at most 500 rows come back.
		Cursor mCursor = db.rawQuery("select name,area,lat,long,elevation,country,type from features where lower(name) like ? limit 500",new String[]{"%"+ntext+"%"});
		
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public void insertFavouriteArea(String aname,String lati,String longi) throws SQLException
	{
		db.execSQL("insert into favourite(name,lat,long) values(?,?,?);",new Object[]{aname,lati,longi});
	}
	
	public void insertComment(String no,String comment,String sentence) throws SQLException
	{
		db.execSQL("insert into tablecomment(number,comment,sentence) values(?,?,?);",new Object[]{no,comment,sentence});
	}	
	
	public Cursor getFavouriteItem() throws SQLException
	{
		Cursor mCursor = db.rawQuery("select name,lat,long from favourite",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}	
	
	public Cursor getComment() throws SQLException
	{
		// DISTINCT applies to the whole selected row, so a number appears once for each different
		// comment, not once overall; rows are sorted by comment.
		Cursor mCursor = db.rawQuery("select DISTINCT(number),comment from tablecomment order by comment",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}	

	public Cursor getComment1(String num) throws SQLException
	{
		Cursor mCursor = db.rawQuery("select DISTINCT(number),comment,sentence from tablecomment where number=? order by sentence",new String[]{String.valueOf(num)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getCommentfordup(String number) throws SQLException
	{
		Cursor mCursor = db.rawQuery("select number,comment,sentence from tablecomment where number=?",new String[]{String.valueOf(number)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getFavoritefordup(String latitu,String longi) throws SQLException
	{
		Cursor mCursor = db.rawQuery("select name,lat,long from favourite where lat=? and long=?",new String[]{String.valueOf(latitu),String.valueOf(longi)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public Cursor getFavouriteItemJoin(String lati,String longit) throws SQLException
	{
		// favourite has no filter here, so each favourite row is paired with every features row at
		// the given lat and long. For example, 3 favourites and 2 matching features give 6 rows.
		Cursor mCursor = db.rawQuery("select features.name,features.country,features.elevation,features.area,favourite.lat,favourite.long from favourite,features where features.lat=? and features.long=?",new String[]{String.valueOf(lati),String.valueOf(longit)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public Cursor getuniquenumber(String place,String cname,String aname,String latit,String longit,String elevat) throws SQLException
	{
		Cursor mCursor = db.rawQuery("select number from features where name=? and country=? and area=? and lat=? and long=?",new String[]{String.valueOf(place),String.valueOf(cname),String.valueOf(aname),String.valueOf(latit),String.valueOf(longit)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getAllItemFromFeatures(String number) throws SQLException
	{
		Cursor mCursor = db.rawQuery("select name,country,area,lat,long,elevation from features where number=?",new String[]{String.valueOf(number)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;		
	}
	public Cursor getSearchData(String keyword)
	{
		// This is a prefix match: "Som" becomes "Som%", so only place names that start with the
		// keyword are returned.
		Cursor mCursor=db.rawQuery("select * from placedetails where placename like ?", new String[]{keyword+"%"});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getFestivalData(String name)
	{
		Cursor mCursor = db.rawQuery("select * from Festival where Name=?", new String[]{String.valueOf(name)});
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getCategory() {
		Cursor mCursor=db.rawQuery("select distinct(category) from placedetails",null);
		if(mCursor!=null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
}
