/*
 * Turns incoming push data messages into a system notification. When a message arrives, its title,
 * body and image entries are read. A notification channel is created first, then the notification
 * is built, downloading the image when one is given. Tapping the notification opens
 * SplashActivity. The channel must exist before addNot posts, because on Android 8 and later a
 * notification whose channel does not exist is not shown.
 */
package apps.kalyan_satta_matka_king_fix_otc.notif;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.SplashActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseInstanceService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";
    /**
     * The same id is used when the channel is created and when the builder is made, so the two
     * must stay equal.
     */
    private final String CHANNEL_ID = "CHANNEL_ID";

    /**
     * Holds the most recently downloaded image, overwritten on each download.
     */
    Bitmap bitmap;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        // Messages that carry no data map are ignored, so a message with only a notification part
        // posts nothing from here.
        if (message.getData().size() > 0) {
            Map<String, String> notif = message.getData();
            String title = notif.get("title");
            String description = notif.get("body");
            String image = notif.get("image");
            // The body text doubles as the channel description, so each message replaces that
            // description.
            createNot(description);
            addNot(title, description, image);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    /**
     * Returns the decoded image, or null if any step throws, including a bad URL or a failed
     * connection. BitmapFactory can also return null for data it cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success path and the failure path, so the connection is always
            // released.
            if (connection != null) connection.disconnect();
        }
    }

    public void createNot(String description) {
        // Channels exist only from Android 8 (API 26) on; older versions skip this step. Creating
        // a channel again with an existing id does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Name";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public void addNot(String title, String description, String image) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        mBuilder.setSmallIcon(R.drawable.logo);
        mBuilder.setColor(getResources().getColor(R.color.black));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(description);
        // Only image strings longer than five characters are used. For example, null, "" or "abc"
        // give a notification with text only.
        if (image != null && image.length() > 5) {
            // Each call opens its own connection, so the icon and the big picture come from two
            // separate downloads.
            mBuilder.setLargeIcon(getBitmapfromUrl(image));
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapfromUrl(image)));
        }
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setAutoCancel(true);
        Intent notificationIntent = new Intent(MyFirebaseInstanceService.this, SplashActivity.class);
        // The request code is fixed at 1, so every notification shares one PendingIntent.
        // FLAG_IMMUTABLE keeps other apps from changing its intent.
        PendingIntent contentIntent = PendingIntent.getActivity(MyFirebaseInstanceService.this, 1,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(contentIntent);
        NotificationManagerCompat mNotificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
        // The fixed id 1002 means each new message replaces the notification already shown instead
        // of adding another.
        mNotificationManagerCompat.notify(1002, mBuilder.build());
    }

}
