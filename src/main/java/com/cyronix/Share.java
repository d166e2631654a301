package com.cyronix;

import java.util.ArrayList;

/**
 * Static fields shared across the app: the chosen place's coordinates, name, city and description,
 * plus constants for a Twitter OAuth sign-in (callback scheme, host and URL, consumer key and
 * secret, and the request, access and authorize endpoints).
 */
public  class Share{
    public static double lat,longitude;
    public static String placename;
	    public static String cityname;
	    public static String discription;
	  
		public static  final String OAUTH_CALLBACK_SCHEME = "x-oauthflow-twitter";
		public static  final String OAUTH_CALLBACK_HOST = "callback";
		public static  final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
		public static  final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
		
		
		public static final String REQUEST_URL = "http://api.twitter.com/oauth/request_token";
		public static final String ACCESS_URL = "http://api.twitter.com/oauth/access_token";
		public static final String AUTHORIZE_URL = "http://api.twitter.com/oauth/authorize";
		public static final String OAUTH_CALLBACK_URL = "twitterapp://connect"; 
		/**
		 * Not initialized here, so it holds null until other code assigns it.
		 */
		static  ArrayList<String> url;
	
}
