package com.cyronix;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImportDatabase {
	
	/**
	 * Copies Splash.databaseInputStream1 into the app's database file in 1024-byte chunks, then
	 * closes both streams. Any failure is silently ignored.
	 */
	public static void copyDataBase() {
		try {
			// Open the empty db as the output stream
			Splash.databaseFile.getParentFile().mkdirs();
			OutputStream databaseOutputStream = new FileOutputStream(
					Splash.databaseFile);
			// Transfer bytes from the input file to the output file
			byte[] buffer = new byte[1024];
			int length;
			InputStream databaseInputStream = Splash.databaseInputStream1;
			while ((length = databaseInputStream.read(buffer)) > 0) {
				databaseOutputStream.write(buffer, 0, length);
			}

			// Close the streams
			databaseInputStream.close();
			databaseOutputStream.flush();
			databaseOutputStream.close();
		} catch (Exception e) {
		}

	}


}
