/*
 * Feeds Firebase data messages straight to onMessageReceived of a MyFirebaseInstanceService built
 * by Robolectric, then inspects what the app's NotificationManager holds. Title and body become
 * the notification's text. An image URL is downloaded into its large icon and big picture. A
 * message without data posts nothing, and tapping a posted notification opens SplashActivity.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.answering;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import apps.kalyan_satta_matka_king_fix_otc.notif.MyFirebaseInstanceService;

import com.google.firebase.messaging.RemoteMessage;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends AppTest {

    /**
     * The manager is read from the application after the message is handled, so its shadow shows
     * what the service posted.
     */
    private static NotificationManager receive(RemoteMessage message) {
        Robolectric.setupService(MyFirebaseInstanceService.class).onMessageReceived(message);
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dataMessagePostsANotificationThatOpensTheSplash() {
        NotificationManager manager = receive(new RemoteMessage.Builder("app")
                .addData("title", "Morning Star").addData("body", "Result is out").build());
        ShadowNotificationManager posted = shadowOf(manager);

        // Handling the message also creates the channel with the id 'CHANNEL_ID'.
        assertNotNull(manager.getNotificationChannel("CHANNEL_ID"));
        assertEquals(1, posted.size());
        Notification notification = posted.getAllNotifications().get(0);
        assertEquals("Morning Star", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Result is out", notification.extras.getString(Notification.EXTRA_TEXT));
        // Without an image entry, no large icon is set.
        assertNull(notification.getLargeIcon());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void imageIsFetchedIntoTheNotification() throws Exception {
        AtomicInteger fetched = new AtomicInteger();
        // Harness serves the app's own cover.png with 'cover.png' appended as the path, and counts
        // each request in fetched, so the last assertion shows the server was asked for the image.
        String image = answering(200, Files.readAllBytes(Paths.get("src/main/res/drawable/cover.png")), fetched) + "cover.png";
        Notification notification = shadowOf(receive(new RemoteMessage.Builder("app")
                .addData("title", "t").addData("body", "b").addData("image", image).build())).getAllNotifications().get(0);

        assertNotNull(notification.getLargeIcon());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertTrue(fetched.get() > 0);
    }

    @Test
    public void emptyDataPostsNothing() {
        // A message with no data entries yields zero notifications.
        assertEquals(0, shadowOf(receive(new RemoteMessage.Builder("app").build())).size());
    }
}
