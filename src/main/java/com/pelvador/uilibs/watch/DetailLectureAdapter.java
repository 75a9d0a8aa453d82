/*
 * Shows lecturers in a RecyclerView, each row a circular avatar loaded with Glide and a name
 * shortened to fit. The list is set through setData before the adapter is attached; rows read it
 * by position, and the count treats a null list as empty.
 */
package com.pelvador.uilibs.watch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.alritec.commonlib.GlobalConstants;

import java.util.ArrayList;
import java.util.List;

class DetailLectureAdapter extends RecyclerView.Adapter<DetailLectureAdapter.LectureViewHolder> {
    private final Context mContext;
    private List<PelvadorDetailInfo.LecturersBean> mLectureList = new ArrayList<>();
    private final RequestOptions mOptions;
    private final RequestBuilder<Drawable> mApply;

    public DetailLectureAdapter(Context context) {
        this.mContext = context;
        mOptions = new RequestOptions();
        // mApply is a circle-cropped request for the default avatar, used as the thumbnail while
        // the real image loads; mOptions adds that same avatar as placeholder and error image,
        // with animation turned off.
        mApply = Glide.with(context).load(R.mipmap.live_chat_avator).apply(new RequestOptions().circleCrop());
        mOptions.dontAnimate().placeholder(R.mipmap.live_chat_avator).error(R.mipmap.live_chat_avator).circleCrop();
    }

    /**
     * Replaces the list reference without notifying the adapter; a null list yields zero items.
     */
    public void setData(List<PelvadorDetailInfo.LecturersBean> list) {
        this.mLectureList = list;
    }

    @NonNull
    @Override
    public LectureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lecture_list, parent, false);
        return new LectureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LectureViewHolder lectureViewHolder, int i) {
        final PelvadorDetailInfo.LecturersBean lecturersBean = mLectureList.get(i);
        String imgUrl = lecturersBean.getHeadPortraitPath();
        // A non-empty path not starting with http is taken as relative and prefixed with
        // GlobalConstants.backendUrl; an empty path loads the default avatar resource instead.
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http")) {
            imgUrl = GlobalConstants.backendUrl + imgUrl;
        }
        Glide.with(mContext).load(TextUtils.isEmpty(imgUrl) ? R.mipmap.live_chat_avator : imgUrl).apply(mOptions).thumbnail(mApply).into(lectureViewHolder.mLecturePhoto);
        String lecturerName = lecturersBean.getLecturerName();
        // Names longer than five characters keep the first four plus an ellipsis, so "ABCDEF"
        // becomes "ABCD..."; names of five or fewer stay whole.
        if (!TextUtils.isEmpty(lecturerName) && lecturerName.length() > 5) {
            lecturerName = lecturerName.substring(0, 4) + "...";
        }
        lectureViewHolder.mLectureName.setText(lecturerName);
    }

    @Override
    public int getItemCount() {
        return mLectureList == null ? 0 : mLectureList.size();
    }

     class LectureViewHolder extends RecyclerView.ViewHolder {
        ImageView mLecturePhoto;
        TextView mLectureName;

        public LectureViewHolder(@NonNull View view) {
            super(view);
            mLecturePhoto = view.findViewById(R.id.lecture_photograph);
            mLectureName = view.findViewById(R.id.lecture_name);

        }
    }
}
