package com.galdaro.ghgallery.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Feeds a list or grid with one ImageView per URL, and a null array becomes an empty one with a
 * count of 0. Every getView call, whether the view is recycled or new, hands the URL and view to
 * the single ImageDownloader that getImageDownloader exposes.
 */
public class ImageAdapter extends BaseAdapter {

	private final ImageDownloader imageDownloader = new ImageDownloader();
	private String[] url = {};
	
	public ImageAdapter(String[] urls) {
		if (urls != null) {
			url = urls;
		}
	}

	@Override
	public int getCount() {
		return url.length;
	}

	@Override
	public String getItem(int pos) {
		return url[pos];
	}

	@Override
	public long getItemId(int pos) {
		// Ids come from the URL's hash, so duplicate URLs share an id.
		return url[pos].hashCode();
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			view = new ImageView(parent.getContext());
			view.setLayoutParams(new AbsListView.LayoutParams(95, 95));
			view.setPadding(2, 2, 2, 2);
		}
		imageDownloader.download(url[pos], (ImageView) view);
		return view;
	}

	public ImageDownloader getImageDownloader() {
		return imageDownloader;
	}
}
