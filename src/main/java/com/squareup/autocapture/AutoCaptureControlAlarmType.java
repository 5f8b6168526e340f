/*
 * Each constant schedules or cancels its own auto-capture job through the background job manager,
 * choosing the request builder and the tag by whether it is SLOW.
 */
package com.squareup.autocapture;

import com.evernote.android.job.JobRequest;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.crash.Breadcrumb;
import com.squareup.settings.server.AccountStatusSettings;

public enum AutoCaptureControlAlarmType {
  QUICK, SLOW;

  void start(
      BackgroundJobManager jobManager,
      String uniqueKey,
      AutoCaptureControlTimer autoCaptureControlTimer,
      AccountStatusSettings accountStatusSettings) {
    // If auto capture is off in the payment settings, start does nothing at all: no breadcrumb and
    // no job.
    if (accountStatusSettings.getPaymentSettings().isPaymentFlowAutoCaptureEnabled()) {
      String crashMsg = String.format("start %s %s", name(), uniqueKey);
      Breadcrumb.drop("AUTO_CAPTURE - " + crashMsg);
      // The timer picks the delay for this specific type, since the constant passes itself in.
      long triggerInMillis = autoCaptureControlTimer.getIntervalMillis(this);
      JobRequest jobRequest = isSlow() ?
          AutoCaptureJob.slowAutoCaptureRequest(triggerInMillis, uniqueKey) :
          AutoCaptureJob.quickAutoCaptureRequest(triggerInMillis, uniqueKey);
      jobManager.schedule(jobRequest);
    }
  }

  void stop(BackgroundJobManager jobManager) {
    Breadcrumb.drop("AUTO_CAPTURE - " + String.format("stop %s", name()));
    String tag =
        isSlow() ? AutoCaptureJob.SLOW_AUTO_CAPTURE_TAG : AutoCaptureJob.QUICK_AUTO_CAPTURE_TAG;
    // Cancellation is by tag, so all pending jobs of this type are removed regardless of their
    // unique key.
    jobManager.cancelAllForTag(tag);
  }

  private boolean isSlow() {
    // Enum constants are singletons, so equals here amounts to an identity check.
    return equals(SLOW);
  }
}
