/*
 * Lists one directory's contents with two row kinds: directories and files. getItemViewType picks
 * the kind from each entry's isDirectory flag. That kind then selects both the layout and the set
 * of cached view ids, and onFileBindViewHolder fills the matching views. A directory row shows a
 * fixed folder icon and its name. A file row shows the same details as the app list and the
 * large-file marker. Both kinds report clicks through the shared listener with their view type.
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

/**
 * 用于适配SDCard目录的
 *
 */
public class SDCardViewAdapter extends BaseFileViewAdapter {
    /**
     * The two values only need to differ from each other, since every type other than
     * DIRECTORY_TYPE falls to the file layout and ids.
     */
    public static final int DIRECTORY_TYPE = 153;//文件夹类型
    public static final int FILE_TYPE = 152;//文件类型

    public SDCardViewAdapter(List<BaseFileInfo> objectList) {
        super(objectList);
    }

    @Override
    protected List<Integer> getViewIds(int viewType) {
        // The ids must match the layout chosen in getLayoutId for the same type, or the lookups
        // return null.
        if (viewType == DIRECTORY_TYPE) {
            return Arrays.asList(R.id.sdcard_directory_wrapper, R.id.sdcard_directory_img, R.id.sdcard_directory_name);
        } else {
            return Arrays.asList(R.id.app_item_type_wrapper, R.id.app_item_type_check, R.id.app_item_type_img, R.id.app_item_type_name, R.id.app_item_type_source, R.id.app_item_type_time, R.id.app_item_type_size, R.id.app_item_type_large);
        }
    }

    @Override
    protected void onFileBindViewHolder(ViewHolder holder, int position) {
        // The holder's own viewType decides the branch, so the views read here are always the ones
        // cached for that layout.
        if (holder.viewType == DIRECTORY_TYPE) {
            ((ImageView) holder.viewSet.get(R.id.sdcard_directory_img)).setImageResource(R.drawable.wenjianjia);
            ((TextView) holder.viewSet.get(R.id.sdcard_directory_name)).setText(list.get(position).getName());
            // The listener gets DIRECTORY_TYPE as its viewType, letting a caller tell a folder
            // click from a file click.
            holder.viewSet.get(R.id.sdcard_directory_wrapper).setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(list.get(position), holder.viewType, v);
            });
        } else {
            ((TextView) holder.viewSet.get(R.id.app_item_type_name)).setText(list.get(position).getName());
            ((TextView) holder.viewSet.get(R.id.app_item_type_source)).setText(list.get(position).getBelongto());
            ((TextView) holder.viewSet.get(R.id.app_item_type_time)).setText(list.get(position).getTime());
            ((TextView) holder.viewSet.get(R.id.app_item_type_size)).setText(list.get(position).getSize());
            ((ImageView) holder.viewSet.get(R.id.app_item_type_img)).setImageResource(Utils.getFileImg(list.get(position)));
            ((CheckBox) holder.viewSet.get(R.id.app_item_type_check)).setChecked(list.get(position).isChecked());
            holder.viewSet.get(R.id.app_item_type_wrapper).setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(list.get(position), holder.viewType, v);
                }
            });
            // Both views are set in each branch because holders are reused across entries.
            if (list.get(position).isLargeFile()) {
                holder.viewSet.get(R.id.app_item_type_check).setVisibility(View.INVISIBLE);
                holder.viewSet.get(R.id.app_item_type_large).setVisibility(View.VISIBLE);
            } else {
                holder.viewSet.get(R.id.app_item_type_check).setVisibility(View.VISIBLE);
                holder.viewSet.get(R.id.app_item_type_large).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with isDirectory true maps to 153 and gets sdcard_item_view, while
        // any other entry maps to 152 and gets app_item_view.
        if (list.get(position).isDirectory()) {
            return DIRECTORY_TYPE;
        } else {
            return FILE_TYPE;
        }
    }

    /**
     * Any type other than DIRECTORY_TYPE, FILE_TYPE included, uses the file row layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == DIRECTORY_TYPE) {
            return R.layout.sdcard_item_view;
        }
        return R.layout.app_item_view;
    }
}
