/*
 * Receives Firebase Cloud Messaging messages and shows the body of each notification payload as a
 * system notification that opens the splash screen when tapped. onMessageReceived passes the body
 * to showNotification. That method builds the notification with expandable big-text style and, on
 * Android O and later, registers the "good_style" channel before posting.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.utils.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationService extends FirebaseMessagingService {
    private void showNotification(String message) {
        // The channel id given here must match the channel created below, or Android O and later
        // will not show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "good_style");
        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.ic_app);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(message);
        // Priority 2 is the highest level for devices before Android O; on newer devices the
        // channel's importance sets how the notification appears instead.
        builder.setPriority(2);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // Big-text style lets a long message expand in full instead of being cut to one line.
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("good_style", "GoodStyle News", importance);
            // Creating a channel whose id already exists does not duplicate it, so calling this
            // for every message is harmless.
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("good_style");
        }
        // Every notification is posted with id 0, so a new message replaces any notification from
        // this service that is still shown.
        mNotificationManager.notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages for which getNotification() returns null produce no notification.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody());
        }
    }
}
