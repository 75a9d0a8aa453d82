/*
 * Backs a list view with the caller's list of EpubMenuBean rows: each position is both the row's
 * index and its id, and getView fills a reused or inflated TextView with that row's name.
 */
package com.zxy.studentapp.business.epub.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.studentapp.R;

import java.util.ArrayList;

/**
 * Shows the chapters of the table of contents by name, one row each.
 */
public class EpubMenuAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    private final ArrayList<EpubMenuBean> items;

    public EpubMenuAdapter(Context context, ArrayList<EpubMenuBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EpubMenuBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so a row's id shifts when rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a TextView, since the view is cast directly; reusing
        // convertView skips inflating on each scroll.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.epub_menu_item, parent, false));
        row.setText(items.get(position).getName());
        return row;
    }
}
