/*
 * A BackgroundJobNotificationManager in which every method does nothing. Supplying it wherever a
 * manager is required turns each show, hide and enable call into a no-op.
 */
package com.squareup.backgroundjob.notification;

import com.evernote.android.job.JobRequest;
import com.squareup.backgroundjob.JobParams;

public class NoOpBackgroundJobNotificationManager implements BackgroundJobNotificationManager {

  @Override
  public void showNotificationFor(JobRequest jobRequest) {

  }

  @Override
  public void hideNotificationFor(JobRequest jobRequest) {

  }

  @Override
  public void hideNotificationFor(JobParams jobParams) {

  }

  @Override
  public void hideAllNotifications() {

  }

  @Override
  public void hideAllNotificationsForTag(String tag) {

  }

  @Override
  public void enableNotifications(boolean shouldEnableNotifications) {

  }
}
