/*
 * Feeds a grid one image cell per URI string, from a list that update can swap out while also
 * refreshing the attached grid.
 */
package com.ixdetix.Bus.cn.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid cells, each the image of one entry's URI, cropped to the cell. A null list shows as empty.
 */
public class HotAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<String> list;

	public HotAdapter(Context context, ArrayList<String> list) {
		mContext = context;
		this.list = list;
	}

	public void update(ArrayList<String> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero cells, so the grid shows as empty instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused, which assumes every convertView is an ImageView made here.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The height is 160 density-independent pixels turned into real pixels, so a density
			// of 2.0 gives 320 pixels.
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					(int) (160 * mContext.getResources().getDisplayMetrics().density)));
		}
		// The URI is set on every call so that a recycled cell shows the image for its new
		// position.
		imageView.setImageURI(Uri.parse(list.get(position)));
		return imageView;
	}
}
