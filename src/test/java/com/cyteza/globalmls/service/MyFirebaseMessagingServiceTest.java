/*
 * Sets up Firebase's init provider so that a default FirebaseApp exists, creates the messaging
 * service, and feeds it a data message of type SHARE_COMMISSION with one localization argument. It
 * then checks the posted notification's title and text, and that tapping it opens
 * NotificationListActivity. It also checks that the badge flag is stored and that a broadcast was
 * sent, and finally that a new token is saved through AppDataManager.
 */
package com.cyteza.globalmls.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.ui.notifications.NotificationListActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushPostsTheLocalizedNotificationSetsTheBadgeAndBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        // The process start runs FirebaseInitProvider: the default FirebaseApp, from the options the app ships.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.cyteza.globalmls.firebaseinitprovider");
        // Checks the setup itself: if the provider did not read the app's options, the project id
        // differs and the test stops here.
        assertEquals("globalmls-placeholder", FirebaseApp.getInstance().getOptions().getProjectId());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("type", "SHARE_COMMISSION");
        // The arguments are a JSON array held in a string; its single entry must appear in the
        // expected body text below.
        data.putString("body_loc_args", "[\"Casas del Norte\"]");
        service.onMessageReceived(new RemoteMessage(data));

        // getNotification(0) reads the notification posted with id 0; one posted under another id
        // would not be found here.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Nueva solicitud de comisión compartida", shadowOf(posted).getContentTitle().toString());
        assertEquals("Casas del Norte quiere compartir la comisión de tu propiedad", shadowOf(posted).getContentText().toString());
        assertEquals(NotificationListActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(new AppDataManager(app).isNotificationBadge());
        // get(0) requires this to be the first broadcast sent in the test.
        assertEquals("Constants.NewNotification", shadowOf(app).getBroadcastIntents().get(0).getAction());

        service.onNewToken("token-1");
        assertEquals("token-1", new AppDataManager(app).getFcmToken());
    }
}
