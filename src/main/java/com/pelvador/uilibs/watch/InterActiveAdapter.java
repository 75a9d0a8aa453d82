/*
 * Keeps an ordered list of render views and hosts each one in its own 60 dp FrameLayout cell of a
 * RecyclerView, finding rows by their stream's userId. A view can have only one parent, so binding
 * and removal first detach it from wherever it sits. The two-argument addData trades a grid view
 * for the caller's main view at the same index. release() frees every view and empties the list.
 */
package com.pelvador.uilibs.watch;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.uilibs.R;
import com.pelvador.uilibs.util.PelvadorUtil;
import com.pelvador.vhallrtc.client.VHRenderView;

import java.util.ArrayList;
import java.util.List;

/** The co-host grid: one cell per stream view other than the main one. */
public class InterActiveAdapter extends RecyclerView.Adapter<InterActiveAdapter.Holder> {
    private final Context context;
    /**
     * Views without a stream never match indexOf, so they can be neither updated nor removed by
     * userId.
     */
    private final List<VHRenderView> views = new ArrayList<>();

    public InterActiveAdapter(Context context) {
        this.context = context;
    }

    public void addData(VHRenderView view) {
        // The view it replaces is detached but not released, since release is false here.
        if (view.getStream() != null) removeData(view.getStream().userId, false);
        views.add(view);
        notifyDataSetChanged();
    }

    /**
     * Puts main, the view leaving the main area, into the cell of userId's view and returns that
     * view for the main area; null when the grid holds no view of userId.
     */
    public VHRenderView addData(String userId, VHRenderView main) {
        int index = indexOf(userId);
        if (index < 0) return null;
        // List.set returns the element it replaced; that is the view handed back for the main
        // area.
        VHRenderView view = views.set(index, main);
        notifyDataSetChanged();
        return view;
    }

    /** Shows userId's cell with the camera-off picture, or the stream again. */
    public void upDateData(String userId, boolean cameraClosed) {
        int index = indexOf(userId);
        if (index < 0) return;
        // Resource 0 clears the background so the stream shows again.
        views.get(index).setBackgroundResource(cameraClosed ? R.drawable.close_camera_bitmap : 0);
        notifyItemChanged(index);
    }

    public void removeData(String userId, boolean release) {
        int index = indexOf(userId);
        if (index < 0) return;
        VHRenderView view = views.remove(index);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // Only the release flag frees the view; a caller passing false still owns it.
        if (release) view.release();
        notifyDataSetChanged();
    }

    public void release() {
        for (VHRenderView view : views) view.release();
        views.clear();
        notifyDataSetChanged();
    }

    private int indexOf(String userId) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).getStream() != null && TextUtils.equals(views.get(i).getStream().userId, userId)) return i;
        }
        return -1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        // Every cell has a fixed 60 dp height, whatever the stream's aspect.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PelvadorUtil.dp2px(context, 60)));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VHRenderView view = views.get(position);
        // A recycled cell may still hold another user's view, so it is emptied first.
        holder.cell.removeAllViews();
        // addView throws IllegalStateException for a child that still has a parent, as when the
        // view moved from another cell or the main area.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        holder.cell.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final FrameLayout cell;

        Holder(FrameLayout cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
