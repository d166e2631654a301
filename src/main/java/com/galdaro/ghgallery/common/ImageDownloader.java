package com.galdaro.ghgallery.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image off the UI thread and sets it on its view. The view is tagged with its
 * latest address, so a recycled view shows only the image of the address it was last bound to.
 */
public class ImageDownloader {

	public void download(String url, ImageView view) {
		view.setTag(url);
		view.setImageDrawable(null);
		new DownloadTask(url, view).execute();
	}

	private static class DownloadTask extends AsyncTask<Void, Void, Bitmap> {
		private final String url;
		private final ImageView view;

		DownloadTask(String url, ImageView view) {
			this.url = url;
			this.view = view;
		}

		@Override
		protected Bitmap doInBackground(Void... unused) {
			try (InputStream in = new URL(url).openStream()) {
				return BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (url.equals(view.getTag())) {
				view.setImageBitmap(bitmap);
			}
		}
	}
}
