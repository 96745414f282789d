/*
 * Builds and posts one notification that, when tapped, opens the notification list or the activity
 * matching a given action string. Each call builds a fresh builder. On Android O and later it then
 * registers a high-importance channel with lights, vibration and the default notification sound.
 * It posts with the fixed id 0, so each new notification replaces the one shown before.
 */
package com.cyteza.globalmls.ui.notifications;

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

public class NotificationHelper {
    /**
     * Channel id used on Android O and later; below O only the resource channel id given to the
     * builder exists, and channels do not apply.
     */
    public final static String NOTIFICATION_CHANNEL_ID = "10001";
    private Context mContext;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    public NotificationHelper(Context context) {
        mContext = context;
    }

    /**
     * Create and push the notification
     */
    public void createNotification(String title, String message, String action)
    {
        /*Opens the notification list unless an action is given*/
        Intent resultIntent;
        if (TextUtils.isEmpty(action)) {
            resultIntent = new Intent(mContext, NotificationListActivity.class);
        } else {
            // An action string builds an implicit intent, which the system resolves to an activity
            // that handles it.
            resultIntent = new Intent(action);
        }
        // Lets the activity start from outside an existing activity task, as happens when the
        // notification is tapped.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with no update flag means later notifications reuse the same PendingIntent;
        // its extras are not updated. Targeting S+ requires a mutability flag.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0 /* Request code */, resultIntent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder = new NotificationCompat.Builder(mContext,mContext.getString(R.string.default_notification_channel_id));

        mBuilder.setSmallIcon(R.drawable.notification_icon);
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(resultPendingIntent);

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists leaves its importance and sound
            // unchanged, so these settings take effect only the first time.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setSound(defaultSoundUri, audioAttributes);
            notificationChannel.enableVibration(true);
            // Switches the builder from the resource channel id to the channel registered just
            // below.
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mNotificationManager.notify(0 /* Notification id */, mBuilder.build());
    }
}
