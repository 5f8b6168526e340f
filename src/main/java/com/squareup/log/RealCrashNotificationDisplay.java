/*
 * Builds each storage notification from string resources and posts it through the
 * NotificationManager under a fixed id, so showing the same one again replaces it rather than
 * stacking a second. The two notifications use different ids, so one never replaces the other.
 */
package com.squareup.log;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.res.Resources;
import androidx.core.app.NotificationCompat;
import com.squareup.crashreporting.R;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import javax.inject.Inject;

/** Posts the storage crash notifications on the app storage errors channel. */
public class RealCrashNotificationDisplay implements CrashNotificationDisplay {
  /**
   * Supplies the notification builder for the named channel.
   */
  private final NotificationWrapper notificationWrapper;
  private final NotificationManager notificationManager;
  private final Application application;
  private final Resources resources;

  @Inject public RealCrashNotificationDisplay(NotificationWrapper notificationWrapper,
      NotificationManager notificationManager, Application application, Resources resources) {
    this.notificationWrapper = notificationWrapper;
    this.notificationManager = notificationManager;
    this.application = application;
    this.resources = resources;
  }

  /**
   * Each notification pairs its own id with a title and a content string.
   */
  @Override public void showOutOfDiskSpaceNotification() {
    show(R.id.notification_out_of_disk_space, R.string.out_of_disk_space_title,
        R.string.out_of_disk_space_content);
  }

  @Override public void showReadOnlyStorageNotification() {
    show(R.id.notification_read_only_storage, R.string.read_only_storage_title,
        R.string.read_only_storage_content);
  }

  private void show(int notificationId, int titleId, int contentId) {
    // The content is read once and used for both the short text and the expanded body.
    String content = resources.getString(contentId);
    // BigTextStyle shows the whole content when the notification is expanded; setAutoCancel
    // dismisses it when tapped.
    Notification notification =
        notificationWrapper.getNotificationBuilder(application, Channels.APP_STORAGE_ERRORS)
            .setContentTitle(resources.getString(titleId))
            .setContentText(content)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .build();
    // Posts the notification, or replaces the one already shown with this id.
    notificationManager.notify(notificationId, notification);
  }
}
