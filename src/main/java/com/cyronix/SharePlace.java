/*
 * Shares the name, city and description of the place held in Share, through ShareApp's chooser.
 */
package com.cyronix;

public class SharePlace extends ShareApp {
	@Override
	String text() {
		return Share.placename + ", " + Share.cityname + "\n" + Share.discription;
	}
}
