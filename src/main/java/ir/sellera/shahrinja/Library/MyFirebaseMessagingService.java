/*
 * Firebase messaging service that turns data pushes into notifications or, for chat messages while
 * a chat receiver is registered, into an in-app broadcast. onMessageReceived reads
 * destination_type. For "activity" it maps the destination to an activity and uses the payload's
 * title and body, and for "url" it opens a browser chooser. putChatExtras builds a User and a Chat
 * from the payload, for either the notification intent or the broadcast. showNotification makes
 * sure the channel exists and posts a notification whose tap rebuilds a back stack before opening
 * the target.
 */
package ir.sellera.shahrinja.Library;

import ir.sellera.shahrinja.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Client.Activities.AnnouncementsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothsManageActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdvertisesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAppointmentsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorksActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.OrdersActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentsActivity;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Pushes with an empty data map are ignored, even when they carry a notification part.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            String destinationType = data.get("destination_type");
            // A data push without destination_type throws here; an unknown type matches no case
            // and shows nothing.
            Objects.requireNonNull(destinationType);
            switch (destinationType) {
                case "activity": {
                    String destinationActivity = data.get("destination");
                    Intent intent = null;
                    String title = "";
                    String body = "";
                    Objects.requireNonNull(destinationActivity);
                    // Each known destination picks its activity. The title and body come from the
                    // data map and may be null.
                    switch (destinationActivity){
                        case "activity_my_ads":
                            intent= new Intent(MyFirebaseMessagingService.this, MyAdsActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_booths":
                            intent= new Intent(MyFirebaseMessagingService.this, BoothsManageActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_orders":
                            intent = new Intent(MyFirebaseMessagingService.this, OrdersActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_works":
                            intent = new Intent(MyFirebaseMessagingService.this, MyWorksActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_advertise":
                            intent = new Intent(MyFirebaseMessagingService.this, MyAdvertisesActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_tickets":
                            intent = new Intent(MyFirebaseMessagingService.this, MyTicketsActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_appointments":
                            intent = new Intent(MyFirebaseMessagingService.this, MyAppointmentsActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_experts":
                            intent = new Intent(MyFirebaseMessagingService.this, MyExpertsActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_my_payments":
                            intent = new Intent(MyFirebaseMessagingService.this, PaymentsActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_announcements":
                            intent = new Intent(MyFirebaseMessagingService.this, AnnouncementsActivity.class);
                            title = data.get("title");
                            body = data.get("body");
                            break;
                        case "activity_chat_room": // has special intent
                            // With no receiver registered, the chat is shown as a notification
                            // that opens ChatRoomActivity with user and chat extras. With a
                            // receiver registered, the same extras go into a broadcast limited to
                            // this app's package, and no notification is shown.
                            if (MyApp.chatReceiver == null) {
                                intent = putChatExtras(data, new Intent(MyFirebaseMessagingService.this, ChatRoomActivity.class));
                                title = data.get("title");
                                body = data.get("body");
                            } else {
                                Intent i = putChatExtras(data, new Intent("com.sellera.shahrinja.android.Chat_RETRIEVED"));
                                i.setPackage(getPackageName());
                                sendBroadcast(i);
                                return;
                            }
                            break;
                        // Unknown destinations show nothing.
                        default:
                            return;
                    }
                    showNotification(title, body, intent);
                    break;
                }
                case "url": {
                    String destinationUrl = data.get("destination");
                    // The destination is parsed as a URI and wrapped in a chooser, so the user
                    // picks the app that opens it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl));
                    // The body comes from the notification payload when present, else from the
                    // data payload. The title is left empty.
                    String urlBody = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : data.get("body");
                    showNotification("", urlBody, Intent.createChooser(browserIntent, "انتخاب مرورگر..."));
                    break;
                }

            }
        }
    }

    /**
     * Missing or non-numeric ids become 0: a userId of "42" gives 42, while "abc" or a missing
     * value gives 0. The user gets that id and the userName value. The chat gets the chatId value,
     * widened to long, as its id, along with the user's id and the push body.
     */
    public final Intent putChatExtras(Map<String, String> data, Intent intent) {
        User u = new User();
        int userId = 0;
        try {
            userId = Integer.parseInt(data.get("userId"));
        } catch (Exception e) {
        }
        u.setId(userId);
        u.setName(data.get("userName"));
        int chatId = 0;
        try {
            chatId = Integer.parseInt(data.get("chatId"));
        } catch (Exception e) {
        }
        long id = chatId;
        String b = data.get("body");
        Chat c = new Chat(id, u.getId(), 0, b, 0);
        intent.putExtra("user", u);
        intent.putExtra("chat", c);
        return intent;
    }

    /**
     * Only calls the superclass; the new token is neither stored nor sent here.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    public final void showNotification(String title, String messageBody, Intent intent) {
        // A random id for each notification, so a new push adds a notification instead of
        // replacing the last one.
        int NOTIFICATION_ID = new Random().nextInt();
        String id = "shahrinja_firebase_notifications";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Create the notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationName = "Example Notifications";
            String notificationDescription = "Notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, notificationName, importance);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            // Vibration pattern in milliseconds, alternating wait and vibrate, starting with a 100
            // ms wait.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setShowBadge(false);
            mChannel.setDescription(notificationDescription);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationManager notificationManager2 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping opens a built back stack: the parents declared for MainActivity, then the target
        // intent with its own declared parents.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntentWithParentStack(intent);
        // FLAG_IMMUTABLE is required on recent Android. The notification id is the request code,
        // so each notification keeps its own pending intent and extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, id);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(messageBody);
        // The notification is dismissed when tapped and plays the default notification sound.
        notificationBuilder.setAutoCancel(true);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationManager2.notify(NOTIFICATION_ID, notificationBuilder.build());
    }
}
