/*
 * Shows download progress in a custom-layout notification. The constructor sets up the channel,
 * startProgress builds the notification and its RemoteViews, and each later call edits those views
 * and re-posts under the same id, replacing what is shown. startProgress must run first, because
 * the other methods use the notification and views it creates. Status texts use the same
 * LightCache override keys as ApkPopwindow.
 */
package com.alritec.commonlib.view;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;

public class DownloadNotifacation {
    private final Activity context;
    private final NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews remoteViews;
    /**
     * The same fixed id names the channel made in the constructor and the one each builder in
     * startProgress posts to.
     */
    private String channelId = "download_apk_noti";
    private int notiId;

    public DownloadNotifacation(Activity context, int notificationID) {
        this.context = context;
        this.notiId = notificationID;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {//匹配安卓8.0 版本需要创建通知渠道
            createNotificationChannel(context, notificationManager);
        }
    }

    public void startProgress() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
        builder.setContentTitle("");
        builder.setSmallIcon(R.mipmap.donwload_icon);
        notification = builder.build();
        // Each startProgress call makes fresh views, dropping any text or logo set on earlier
        // ones.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_noti_layout);
        notification.contentView = remoteViews;
        notificationManager.notify(notiId, notification);

    }

    public void updateProgress(int progress) {
        // Made visible again here because error hides the bar.
        remoteViews.setViewVisibility(R.id.download_progress_view, View.VISIBLE);
        remoteViews.setTextViewText(R.id.download_tv, progress + "%");
        // The max is 100 and the bar is not indeterminate, so progress is a percentage: 42 fills
        // 42% and the label reads "42%".
        remoteViews.setProgressBar(R.id.download_progress_view, 100, progress, false);
        notification.contentView = remoteViews;
        notificationManager.notify(notiId, notification);
    }

    public void finished() {
        String text = LightCache.getInstance(context).get("zxy.202434");
        // Shows the override or resource success text and fills the bar; the notification stays
        // posted.
        remoteViews.setTextViewText(R.id.download_tv, TextUtils.isEmpty(text) ? context.getResources().getString(R.string.apk_download_suc) : text);
        remoteViews.setProgressBar(R.id.download_progress_view, 100, 100, false);
        notification.contentView = remoteViews;
        notificationManager.notify(notiId, notification);
    }

    public void error() {
        String text = LightCache.getInstance(context).get("zxy.202435");
        remoteViews.setTextViewText(R.id.download_tv, TextUtils.isEmpty(text) ? context.getResources().getString(R.string.apk_download_failed) : text);
        // The bar is hidden but still takes its space in the layout, and the next updateProgress
        // shows it again.
        remoteViews.setViewVisibility(R.id.download_progress_view, View.INVISIBLE);
        notification.contentView = remoteViews;
        notificationManager.notify(notiId, notification);
    }

    public void updateLogo(Bitmap bitmap) {
        // A null bitmap is ignored and nothing is re-posted.
        if (bitmap == null) {
            return;
        }
        remoteViews.setImageViewBitmap(R.id.download_logo, bitmap);
        notification.contentView = remoteViews;
        notificationManager.notify(notiId, notification);
    }


    private void createNotificationChannel(Context context, NotificationManager
            notificationManager) {
        String text = LightCache.getInstance(context).get("zxy.202436");
        // Low importance; the channel name also prefers the cached override over the resource
        // string.
        NotificationChannel channel = new NotificationChannel(channelId,
                TextUtils.isEmpty(text) ? context.getString(R.string.apk_download_channel) : text,
                NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);
    }
}
