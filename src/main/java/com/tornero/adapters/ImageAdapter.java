/*
 * Fills a list or grid with square cells, each pairing a drawable resource id with a text label
 * taken from the same index of two parallel arrays. Recycled cells arrive through convertView and
 * keep the size, scaling and padding they were given when first built.
 */
package com.tornero.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tornero.myviews.ImageViewWithDescription;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;

	private Integer[] mThumbIds;

	private String[] mThumbStr;
	private int iconWidth=0;
	/**
	 * iconWidth is both the width and height of every cell in pixels; the two arrays are matched
	 * position by position.
	 */
	public ImageAdapter(Context c, Integer[] listOfImages, String[] lis,int iconWidth) {
		mContext = c;
		this.mThumbIds = listOfImages;
		this.mThumbStr = lis;
		this.iconWidth=iconWidth;
	}

	public int getCount() {
		// The shorter array sets the count, so 5 ids and 3 labels give 3 cells.
		return Math.min(mThumbStr.length, mThumbIds.length);
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewWithDescription imageView;
		if (convertView == null) {
			imageView = new ImageViewWithDescription(mContext);
			imageView.setLayoutParams(new AbsListView.LayoutParams(iconWidth,iconWidth));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setPadding(10, 15, 10, 20);
		} else {
			imageView = (ImageViewWithDescription) convertView;
		}
		imageView.setImageResource(this.mThumbIds[position]);
		imageView.setLabel(this.mThumbStr[position]);
		return imageView;
	}

}
