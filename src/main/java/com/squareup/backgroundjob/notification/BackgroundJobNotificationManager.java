package com.squareup.backgroundjob.notification;

import com.evernote.android.job.JobRequest;
import com.squareup.backgroundjob.JobParams;

/**
 * Shows a notification while a background job is pending or running (for requests that carry the
 * extras of {@link BackgroundJobNotifications}) and hides it when the job ends or is cancelled.
 */
public interface BackgroundJobNotificationManager {
  void showNotificationFor(JobRequest jobRequest);

  void hideNotificationFor(JobRequest jobRequest);

  void hideNotificationFor(JobParams jobParams);

  void hideAllNotifications();

  void hideAllNotificationsForTag(String tag);

  void enableNotifications(boolean shouldEnableNotifications);
}
