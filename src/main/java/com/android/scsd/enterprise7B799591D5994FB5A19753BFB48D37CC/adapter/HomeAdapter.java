/*
 * Home menu adapter that shows each entry's title in the platform's single-line text item.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean.PrimaryMenusEntity;

import java.util.ArrayList;

public class HomeAdapter extends ArrayAdapter<PrimaryMenusEntity.contentsBean> {
	
	public HomeAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}
	
	public void setData(ArrayList<PrimaryMenusEntity.contentsBean> data) {
		// Replaces all items, so each call shows exactly the latest list; data must not be null.
		clear();
		addAll(data);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of simple_list_item_1 is a TextView, so the cast holds; the title then replaces
		// the bean's toString text.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getTitle());
		return view;
	}
}
