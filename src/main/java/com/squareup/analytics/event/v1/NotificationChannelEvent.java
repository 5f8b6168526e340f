/*
 * Takes a snapshot of an Android NotificationChannel's settings as a STATUS event, turning the
 * integer importance and lock-screen visibility into readable labels. NotificationChannel exists
 * only from Android API 26 on, so this class can only be used there.
 */
package com.squareup.analytics.event.v1;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.notification.Channels;

/**
 * The fields are public and not final, so other code can change them after construction.
 */
public class NotificationChannelEvent extends EventStreamEvent {
    public boolean shouldShowLights;
    public boolean shouldVibrate;
    public boolean canShowBadge;
    public boolean canBypassDnd;
    public String lockScreenVisibility;
    public String importance;
    public String channelName;

    public NotificationChannelEvent(NotificationChannel notificationChannel) {
        super(EventStream.Name.STATUS, "Notification Channel Attributes");
        // The name is taken from the Channels entry found by the channel id, not from the
        // channel's own display name.
        channelName = Channels.getChannelById(notificationChannel.getId()).toString();
        importance = getImportanceString(notificationChannel.getImportance());
        lockScreenVisibility = getLockScreenVisibilityString(notificationChannel.getLockscreenVisibility());
        canBypassDnd =  notificationChannel.canBypassDnd();
        canShowBadge = notificationChannel.canShowBadge();
        shouldVibrate = notificationChannel.shouldVibrate();
        shouldShowLights = notificationChannel.shouldShowLights();
    }

    /**
     * Maps each known NotificationManager importance constant to its name. Any other value keeps
     * its number, so 7 becomes "IMPORTANCE_UNSPECIFIED:7".
     */
    private String getImportanceString(int importance) {
        switch (importance) {
            case NotificationManager.IMPORTANCE_NONE:
                return "IMPORTANCE_NONE";
            case NotificationManager.IMPORTANCE_MIN:
                return "IMPORTANCE_MIN";
            case NotificationManager.IMPORTANCE_LOW:
                return "IMPORTANCE_LOW";
            case NotificationManager.IMPORTANCE_DEFAULT:
                return "IMPORTANCE_DEFAULT";
            case NotificationManager.IMPORTANCE_HIGH:
                return "IMPORTANCE_HIGH";
            case NotificationManager.IMPORTANCE_MAX:
                return "IMPORTANCE_MAX";
            default:
                return "IMPORTANCE_UNSPECIFIED:" + importance;
        }
    }

    /**
     * Maps the public visibility constants to their names. Unmatched values keep their number, so
     * 5 becomes "UNKNOWN:5".
     */
    private String getLockScreenVisibilityString(int lockScreenVisibility) {
        switch (lockScreenVisibility) {
            case Notification.VISIBILITY_PRIVATE:
                return "VISIBILITY_PRIVATE";
            case Notification.VISIBILITY_PUBLIC:
                return "VISIBILITY_PUBLIC";
            case Notification.VISIBILITY_SECRET:
                return "VISIBILITY_SECRET";

            // The no-override constant is hidden and cannot be
            // referenced directly
            case -1000:
                return "VISIBILITY_NO_OVERRIDE";
            default:
                return "UNKNOWN:" + lockScreenVisibility;
        }
    }
}
