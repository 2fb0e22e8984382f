/*
 * Collects notification settings in a mutable builder and turns them into an Android Notification.
 * Setters return this so calls can be chained. setAutoCancel and setSound write directly into the
 * Notification created in the constructor, while the other values stay in fields and this builder
 * is handed to PlatformNotificationBuilder in build2. build2 lets the style bind to the platform
 * builder before building, then adds the style's template extras to the built notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.Objects;

public final class NotificationBuilder {
    public int priority;
    public Context context;
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String channelId;
    public ArrayList actions = new ArrayList<>();
    public Bundle extras;
    /**
     * Created in the constructor; flags, sound and when are written here directly rather than kept
     * in separate fields.
     */
    public Notification notification;
    public ArrayList people = new ArrayList<>();
    public ArrayList sortKeys;
    public NotificationStyle style;
    public ArrayList invisibleActions = new ArrayList<>();
    public int color;
    public boolean showWhen = true;
    public boolean ongoing;
    public boolean localOnly = false;
    public int progress = 0;
    public int progressMax = 0;

    /**
     * Caps text at 5120 characters, so 6000 characters keep only the first 5120; null and shorter
     * text pass through unchanged.
     */
    public static CharSequence limitLength(CharSequence charSequence) {
        return charSequence != null && charSequence.length() > 5120 ? charSequence.subSequence(0, 5120) : charSequence;
    }

    public final NotificationBuilder setContentText(CharSequence charSequence) {
        this.contentText = limitLength(charSequence);
        return this;
    }

    public final NotificationBuilder setContentTitle(CharSequence charSequence) {
        this.contentTitle = limitLength(charSequence);
        return this;
    }

    public final NotificationBuilder setLargeIcon(Bitmap bitmap) {
        // Only below API 27 is the bitmap shrunk to the compat maximum width and height; from 27
        // on it is stored as given.
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = this.context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                // The smaller ratio is used so both sides fit and the aspect ratio is kept;
                // Math.max(1, ...) prevents dividing by a zero side. Example: max 96x96 and a
                // 192x128 bitmap give ratios 0.5 and 0.75, so scale 0.5 and a 96x64 result.
                double min = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
            }
        }
        this.largeIcon = bitmap;
        return this;
    }

    public final Notification build2() {
        PlatformNotificationBuilder platformNotificationBuilder = new PlatformNotificationBuilder(this);
        // The style is read before building so it can configure the platform builder first.
        NotificationStyle notificationStyle = platformNotificationBuilder.source.style;
        if (notificationStyle != null) {
            notificationStyle.bindBuilder(platformNotificationBuilder);
        }
        Notification build = platformNotificationBuilder.platformBuilder.build();
        Objects.requireNonNull(platformNotificationBuilder.source);
        if (notificationStyle != null) {
            Objects.requireNonNull(platformNotificationBuilder.source.style);
        }
        if (notificationStyle != null) {
            Bundle bundle = build.extras;
            if (bundle != null) {
                // Template extras are added only when a style is set and the built notification
                // has an extras bundle.
                notificationStyle.putTemplateExtras(bundle);
            }
        }
        return build;
    }

    public final NotificationBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            // 16 is Notification.FLAG_AUTO_CANCEL, and -17 is its complement, so false clears only
            // that bit.
            this.notification.flags |= 16;
        } else {
            this.notification.flags &= -17;
        }
        return this;
    }

    public final NotificationBuilder setSound(Uri uri) {
        Notification notification = this.notification;
        notification.sound = uri;
        notification.audioStreamType = -1;
        // Content type 4 is CONTENT_TYPE_SONIFICATION and usage 5 is USAGE_NOTIFICATION; the
        // stream type -1 is STREAM_DEFAULT.
        notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        return this;
    }

    /**
     * Links the style and the builder in both directions. The recursive call after mBuilder is set
     * finds the style already equal and returns, so it goes at most one level deep. A null style
     * throws NullPointerException whenever it differs from the current style.
     */
    public final NotificationBuilder setStyle(NotificationStyle notificationStyle) {
        if (this.style != notificationStyle) {
            this.style = notificationStyle;
            if (notificationStyle.mBuilder != this) {
                notificationStyle.mBuilder = this;
                setStyle(notificationStyle);
            }
        }
        return this;
    }

    public NotificationBuilder(Context context, String str) {
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = str;
        // when is stamped when the builder is created, not when build2 runs.
        notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.color = 0;
        this.sortKeys = new ArrayList();
        this.ongoing = true;
    }
}
