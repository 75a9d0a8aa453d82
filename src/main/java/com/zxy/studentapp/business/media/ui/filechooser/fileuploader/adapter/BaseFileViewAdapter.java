/*
 * A RecyclerView adapter base that supports several row layouts, driven by a BaseFileInfo list.
 * RecyclerView calls onCreateViewHolder, which asks the subclass for a layout per view type. The
 * new ViewHolder then asks for that type's view ids and caches each view once. On bind, the work
 * is handed to the subclass's onFileBindViewHolder, which reads those cached views, and subclasses
 * call the shared click listener from their own handlers.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 基础适配器提供，多布局的支持
 *
 */

public abstract class BaseFileViewAdapter extends RecyclerView.Adapter<BaseFileViewAdapter.ViewHolder> {
    /**
     * The caller's list object is kept as passed, and getItemCount reads its current size.
     */
    protected List<BaseFileInfo> list;
    private List<Integer> viewIdList;
    protected OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseFileViewAdapter(List<BaseFileInfo> objectList) {
        list = objectList;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract List<Integer> getViewIds(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to parent, because RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onFileBindViewHolder(holder, position);
    }

    protected abstract void onFileBindViewHolder(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps each requested view id to its view, found once per holder so binding skips repeated
         * findViewById calls; an id absent from the layout maps to null.
         */
        HashMap<Integer, View> viewSet = new HashMap<>();
        int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // ViewHolder is an inner class, so this calls the enclosing adapter's getViewIds for
            // the holder's own view type.
            for (int viewId : getViewIds(viewType)) {
                View v = itemView.findViewById(viewId);
                viewSet.put(viewId, v);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(BaseFileInfo info, int viewType, View view);
    }
}
