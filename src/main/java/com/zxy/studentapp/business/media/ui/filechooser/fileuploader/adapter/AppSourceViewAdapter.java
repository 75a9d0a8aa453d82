/*
 * Shows app-sourced files as a flat list where every row uses the same layout. It binds each row
 * from the matching BaseFileInfo: name, source, time, size, a type icon and the checked state. It
 * also forwards row clicks to the shared listener and swaps the checkbox for a large-file marker.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.Utils;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;

import java.util.Arrays;
import java.util.List;

public class AppSourceViewAdapter extends BaseFileViewAdapter {
    public AppSourceViewAdapter(List<BaseFileInfo> objectList) {
        super(objectList);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.app_item_view;
    }

    @Override
    protected List<Integer> getViewIds(int viewType) {
        // These are the only views the ViewHolder looks up and caches, so any id read in
        // onFileBindViewHolder must be in this list or its lookup returns null.
        return Arrays.asList(R.id.app_item_type_wrapper, R.id.app_item_type_check, R.id.app_item_type_img, R.id.app_item_type_name, R.id.app_item_type_source, R.id.app_item_type_time, R.id.app_item_type_size,R.id.app_item_type_large);
    }

    @Override
    protected void onFileBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.viewSet.get(R.id.app_item_type_name)).setText(list.get(position).getName());
        ((TextView) holder.viewSet.get(R.id.app_item_type_source)).setText(list.get(position).getBelongto());
        ((TextView) holder.viewSet.get(R.id.app_item_type_time)).setText(list.get(position).getTime());
        ((TextView) holder.viewSet.get(R.id.app_item_type_size)).setText(list.get(position).getSize());
        ((ImageView) holder.viewSet.get(R.id.app_item_type_img)).setImageResource(Utils.getFileImg(list.get(position)));
        ((CheckBox) holder.viewSet.get(R.id.app_item_type_check)).setChecked(list.get(position).isChecked());

        // The lambda captures the position from bind time, so the click reports whichever item was
        // at that index when the row was bound.
        holder.viewSet.get(R.id.app_item_type_wrapper).setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onClick(list.get(position), holder.viewType,v);
        });
        // Both branches set both views, because recycled holders keep the visibility from their
        // last item.
        if (list.get(position).isLargeFile()) {
            holder.viewSet.get(R.id.app_item_type_check).setVisibility(View.INVISIBLE);
            holder.viewSet.get(R.id.app_item_type_large).setVisibility(View.VISIBLE);
        } else {
            holder.viewSet.get(R.id.app_item_type_check).setVisibility(View.VISIBLE);
            holder.viewSet.get(R.id.app_item_type_large).setVisibility(View.INVISIBLE);
        }
    }
}
