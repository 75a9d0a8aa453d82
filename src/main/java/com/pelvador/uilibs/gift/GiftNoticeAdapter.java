/*
 * Adapter for a RecyclerView of gift notices, where each row shows the gift image and a line built
 * as nickname, " 送出 ", then gift name. Callers append notices with add and drop them by position
 * with remove. Each change is reported with an item-level notification so the list can animate row
 * by row, while removeAll clears every row at once. While the stop flag set through setIsStopAnim
 * is true, add and remove do nothing, but removeAll still clears the list.
 */
package com.pelvador.uilibs.gift;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.business.MessageServer;
import com.pelvador.uilibs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 礼物飘字提醒
 **/
public class GiftNoticeAdapter extends RecyclerView.Adapter<GiftNoticeAdapter.GiftViewHolder> {

    private List<MessageServer.GiftInfoData> mGiftInfoDataList = new ArrayList<>();

    private final Context mContext;

    /**
     * When true, add and remove return early, so the list neither grows nor shrinks; removeAll
     * ignores this flag.
     */
    private boolean mIsStopAnim;

    public GiftNoticeAdapter(Context context) {
        mContext = context;
    }

    public void remove(int position) {
        if (mIsStopAnim) return;
        // The position must be valid for the current list; List.remove throws
        // IndexOutOfBoundsException otherwise.
        mGiftInfoDataList.remove(position);
        notifyItemRemoved(position);
    }

    public void add(MessageServer.GiftInfoData giftInfoData) {

        if (mIsStopAnim) return;

        Log.e(" --> add", "(GiftNoticeAdapter.java:46) ---> 添加提示");
        mGiftInfoDataList.add(giftInfoData);
        // New items always go at the end, so the inserted position is the last index; for example,
        // after the third add it is 2.
        notifyItemInserted(mGiftInfoDataList.size() - 1);
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gift_notice_item, null);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder giftViewHolder, int i) {
        MessageServer.GiftInfoData messageBean = mGiftInfoDataList.get(i);

        Glide.with(mContext).load(messageBean.gift_image_url).apply(new RequestOptions()).into(giftViewHolder.iv_push);
        StringBuilder text = new StringBuilder();
        // The nickname and the gift name are each passed through BaseUtil.getLimitString with a
        // limit argument of 10 before being joined around the literal " 送出 ".
        text.append(BaseUtil.getLimitString(messageBean.gift_user_nickname, 10)).append(" 送出 ");
        text.append(BaseUtil.getLimitString(messageBean.gift_name, 10));
        giftViewHolder.tv_push.setText(text);
    }

    @Override
    public int getItemCount() {
        return mGiftInfoDataList.size();
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_push;
        private TextView tv_push;

        public GiftViewHolder(View itemView) {
            super(itemView);
            iv_push = (ImageView) itemView.findViewById(R.id.iv_push);
            tv_push = (TextView) itemView.findViewById(R.id.tv_push);
        }
    }

    /**
     * 清空所有飘字
     */
    public void removeAll() {
        mGiftInfoDataList.clear();
        // A full data-set notification is used because every row goes at once, rather than one
        // removal notification per item.
        notifyDataSetChanged();
    }

    /**
     * 停用飘字动画
     *
     * @param stopAnim 是否停用
     */
    public void setIsStopAnim(boolean stopAnim) {
        mIsStopAnim = stopAnim;
    }

}
