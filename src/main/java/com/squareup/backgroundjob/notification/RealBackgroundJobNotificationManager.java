/*
 * Shows an ongoing notification for a job request whose extras carry a notification id, then
 * records that id under the request's tag. The hide methods cancel one id and drop it from the
 * record, and the bulk methods cancel every recorded id. The enabled flag gates only showing;
 * hiding works in either state. Each method that touches the record is synchronized on this
 * instance, and both public hideNotificationFor overloads go through the synchronized hide.
 */
package com.squareup.backgroundjob.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.squareup.backgroundjob.JobParams;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.notification.R;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.inject.Inject;

import static com.squareup.backgroundjob.notification.BackgroundJobNotifications.NOTIFICATION_ID_KEY;
import static com.squareup.backgroundjob.notification.BackgroundJobNotifications.NOTIFICATION_TEXT_KEY;
import static com.squareup.backgroundjob.notification.BackgroundJobNotifications.NOTIFICATION_TITLE_KEY;

/**
 * Shows an ongoing notification in the background processing channel for each job request that
 * carries the notification extras, under the id those extras name, and keeps the ids shown per tag
 * so a tag's notifications can be hidden together.
 */
@SingleIn(AppScope.class)
public class RealBackgroundJobNotificationManager implements BackgroundJobNotificationManager {
  private final Application context;
  private final NotificationManager notificationManager;
  private final NotificationWrapper notificationWrapper;
  /**
   * Only ids shown by showNotificationFor are recorded here. A tag whose last id is hidden keeps
   * its entry, now holding an empty set.
   */
  private final Map<String, Set<Integer>> shownIdsByTag = new HashMap<>();
  private boolean enabled = true;

  @Inject public RealBackgroundJobNotificationManager(Application context,
      NotificationManager notificationManager, NotificationWrapper notificationWrapper) {
    this.context = context;
    this.notificationManager = notificationManager;
    this.notificationWrapper = notificationWrapper;
  }

  @Override public synchronized void showNotificationFor(JobRequest jobRequest) {
    PersistableBundleCompat extras = jobRequest.getExtras();
    // When disabled or when the extras carry no id, nothing is shown or recorded.
    if (!enabled || !extras.containsKey(NOTIFICATION_ID_KEY)) return;
    // The fallback of 0 is never used, because the line above already checked that the key is
    // present.
    int id = extras.getInt(NOTIFICATION_ID_KEY, 0);
    Notification notification =
        notificationWrapper.getNotificationBuilder(context, Channels.BACKGROUND_PROCESSING)
            .setSmallIcon(R.drawable.notification_square)
            .setContentTitle(extras.getString(NOTIFICATION_TITLE_KEY, ""))
            .setContentText(extras.getString(NOTIFICATION_TEXT_KEY, ""))
            .setOngoing(true)
            .build();
    // A second notify with the same id replaces the first, so two requests sharing an id show a
    // single notification, and hiding either request cancels it.
    notificationManager.notify(id, notification);
    // Example: with tag "sync" holding {3}, showing a request with id 7 leaves {3, 7}.
    Set<Integer> ids = shownIdsByTag.get(jobRequest.getTag());
    if (ids == null) {
      ids = new HashSet<>();
      shownIdsByTag.put(jobRequest.getTag(), ids);
    }
    ids.add(id);
  }

  @Override public void hideNotificationFor(JobRequest jobRequest) {
    hide(jobRequest.getTag(), jobRequest.getExtras());
  }

  @Override public void hideNotificationFor(JobParams jobParams) {
    hide(jobParams.getTag(), jobParams.getExtras());
  }

  @Override public synchronized void hideAllNotifications() {
    for (Set<Integer> ids : shownIdsByTag.values()) {
      for (int id : ids) notificationManager.cancel(id);
    }
    // Cleared only after every recorded id has been cancelled, so later per-tag hides find nothing
    // left to cancel.
    shownIdsByTag.clear();
  }

  @Override public synchronized void hideAllNotificationsForTag(String tag) {
    // Removing the entry returns its ids in the same step. An unknown tag returns null, and
    // nothing is cancelled.
    Set<Integer> ids = shownIdsByTag.remove(tag);
    if (ids == null) return;
    for (int id : ids) notificationManager.cancel(id);
  }

  /** Disabling also hides what is showing. */
  @Override public synchronized void enableNotifications(boolean shouldEnableNotifications) {
    enabled = shouldEnableNotifications;
    // Enabling again does not bring back the notifications this call hid.
    if (!enabled) hideAllNotifications();
  }

  private synchronized void hide(String tag, PersistableBundleCompat extras) {
    // Cancels by id even when the id was never recorded or notifications are disabled.
    if (!extras.containsKey(NOTIFICATION_ID_KEY)) return;
    int id = extras.getInt(NOTIFICATION_ID_KEY, 0);
    notificationManager.cancel(id);
    Set<Integer> ids = shownIdsByTag.get(tag);
    if (ids != null) ids.remove(id);
  }
}
