/*
 * Shows a list of strings in a ListView: each row is inflated from the given layout, its
 * R.id.chapter view is hidden, and the item's text goes into the view with the given id.
 */
package com.torradex.apps.psychiatry.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomStringListAdaptor extends ArrayAdapter<String>{
	
	protected int textViewResourceId;
	protected int textViewId;
	
	public  CustomStringListAdaptor(Context context, int textViewResourceId, int textViewId, List<String> items) {
		super(context,textViewResourceId,items);
		this.textViewResourceId = textViewResourceId;
		this.textViewId = textViewId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call instead of reusing convertView; the layout must hold
		// both R.id.chapter and textViewId, or findViewById returns null.
		View row = LayoutInflater.from(getContext()).inflate(textViewResourceId,null);
		String p = getItem(position);
		TextView chapter = row.findViewById(R.id.chapter);
		chapter.setVisibility(View.GONE);
		((TextView)row.findViewById(textViewId)).setText(p);
		return row;
	}
}
