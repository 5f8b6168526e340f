/*
 * Hides the starting and stopping of the quick and slow auto-capture alarms behind an interface.
 * The built-in implementation sends each call to the matching AutoCaptureControlAlarmType
 * constant. Start methods take the job manager, the payment key, the timer that supplies the
 * delay, and account settings. Stop methods take only the job manager, because they cancel by the
 * type's tag rather than by key.
 */
package com.squareup.autocapture;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.settings.server.AccountStatusSettings;

public interface AutoCaptureControlAlarm {
  /**
   * In the real implementation, the slow alarm becomes a job with a one-minute execution window
   * instead of an exact time.
   */
  void startSlowAlarm(
      BackgroundJobManager backgroundJobManager,
      String uniqueKey,
      AutoCaptureControlTimer autoCaptureControlTimer,
      AccountStatusSettings accountStatusSettings);

  void startQuickAlarm(
      BackgroundJobManager backgroundJobManager,
      String uniqueKey,
      AutoCaptureControlTimer autoCaptureControlTimer,
      AccountStatusSettings accountStatusSettings);

  /**
   * Cancels every pending job with the slow tag, whatever payment key scheduled it.
   */
  void stopSlowAlarm(BackgroundJobManager backgroundJobManager);

  /**
   * Cancels every pending job with the quick tag, whatever payment key scheduled it.
   */
  void stopQuickAlarm(BackgroundJobManager backgroundJobManager);

  /**
   * Interface fields are implicitly public static final, so this is a single shared instance.
   * Callers that take the interface can substitute another implementation.
   */
  AutoCaptureControlAlarm REAL_AUTO_CAPTURE_CONTROL_ALARM = new AutoCaptureControlAlarm() {
    @Override
    public void startSlowAlarm(
        BackgroundJobManager backgroundJobManager,
        String uniqueKey,
        AutoCaptureControlTimer autoCaptureControlTimer,
        AccountStatusSettings accountStatusSettings) {
      AutoCaptureControlAlarmType.SLOW.start(backgroundJobManager, uniqueKey, autoCaptureControlTimer, accountStatusSettings);
    }

    @Override
    public void startQuickAlarm(
        BackgroundJobManager backgroundJobManager,
        String uniqueKey,
        AutoCaptureControlTimer autoCaptureControlTimer,
        AccountStatusSettings accountStatusSettings) {
      AutoCaptureControlAlarmType.QUICK
          .start(backgroundJobManager, uniqueKey, autoCaptureControlTimer, accountStatusSettings);
    }

    @Override
    public void stopSlowAlarm(BackgroundJobManager backgroundJobManager) {
      AutoCaptureControlAlarmType.SLOW.stop(backgroundJobManager);
    }

    @Override
    public void stopQuickAlarm(BackgroundJobManager backgroundJobManager) {
      AutoCaptureControlAlarmType.QUICK.stop(backgroundJobManager);
    }
  };
}
