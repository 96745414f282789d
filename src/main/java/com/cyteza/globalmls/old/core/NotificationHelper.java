/*
 * Posts one system notification with a title and text that opens a screen when tapped. Each call
 * rebuilds the builder and looks up the manager again, stored in fields shared by the calls. It
 * uses notification id 0 and request code 0, so a new call replaces the one shown before. On
 * Android O and later it also registers the high-importance channel, which carries the sound,
 * lights and vibration.
 */
package com.cyteza.globalmls.old.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.notifications.NotificationListMvpView;

public class NotificationHelper {
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private Context mContext;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    public NotificationHelper(Context context) {
        this.mContext = context;
    }

    public void createNotification(String contentTitle, String contentText, String activityToOpenString) {

        Intent activityToOpen;
        // A null or empty string opens the notification list class explicitly; any other value is
        // used as an intent action.
        if (TextUtils.isEmpty(activityToOpenString)) {
            activityToOpen = new Intent(mContext, NotificationListMvpView.class);
        } else {
            activityToOpen = new Intent(activityToOpenString);
        }

        // Needed because the context may not be an Activity, and starting an activity from outside
        // one requires a new task.
        activityToOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent and
        // overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, activityToOpen, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.drawable.notification_icon);
        mBuilder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(false)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O, where the channel's sound, lights and vibration take
        // over from the builder's settings. Re-creating an existing channel id leaves those
        // settings as they were first registered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();


            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setSound(defaultSoundUri, audioAttributes);
            notificationChannel.enableVibration(true);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 means each notification replaces the one shown before it, so only one is
        // ever visible.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
