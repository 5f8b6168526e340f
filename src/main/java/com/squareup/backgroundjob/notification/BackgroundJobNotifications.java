/*
 * Static helpers that write notification data into a JobRequest's extras under three fixed keys,
 * so the id, title and text can later be read back from the request. The keys are prefixed with
 * this class's fully qualified name to keep them apart from other extras.
 */
package com.squareup.backgroundjob.notification;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.Random;

public final class BackgroundJobNotifications {

  public static final String QUALIFIED_NAME =
      "com.squareup.backgroundjob.notification.BackgroundJobNotifications";

  public static final String NOTIFICATION_TEXT_KEY =
      BackgroundJobNotifications.class.getName() + ":notification.text.key";

  public static final String NOTIFICATION_TITLE_KEY =
      BackgroundJobNotifications.class.getName() + ":notification.title.key";

  public static final String NOTIFICATION_ID_KEY =
      BackgroundJobNotifications.class.getName() + ":notification.id.key";

  private static final Random INTEGER_GENERATOR = new Random();

  private BackgroundJobNotifications() {
    throw new AssertionError();
  }

  public static void applyExtrasForNotification(JobRequest jobRequest, String notificationTitle,
      String notificationText) {
    // The id is drawn from a shared Random across the whole int range, so it can be negative.
    int notificationId = INTEGER_GENERATOR.nextInt();
    applyExtrasForNotification(jobRequest, notificationId, notificationTitle, notificationText);
  }

  public static void applyExtrasForNotification(JobRequest jobRequest,
      int notificationId, String notificationTitle, String notificationText) {
    // Values already stored under these three keys are replaced.
    PersistableBundleCompat jobRequestExtras = jobRequest.getExtras();
    jobRequestExtras.putInt(NOTIFICATION_ID_KEY, notificationId);
    jobRequestExtras.putString(NOTIFICATION_TITLE_KEY, notificationTitle);
    jobRequestExtras.putString(NOTIFICATION_TEXT_KEY, notificationText);
  }
}
