package com.squareup.autocapture;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * How long after a payment is authorized each auto capture alarm fires. The quick alarm captures a
 * payment that is left alone; the slow one is the backup that captures it in any case.
 */
public class AutoCaptureControlTimer {
  static final long QUICK_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5);
  static final long SLOW_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(60);

  @Inject public AutoCaptureControlTimer() {
  }

  public long getIntervalMillis(AutoCaptureControlAlarmType type) {
    switch (type) {
      case QUICK:
        return QUICK_INTERVAL_MILLIS;
      case SLOW:
        return SLOW_INTERVAL_MILLIS;
      default:
        throw new IllegalArgumentException("Unknown alarm type: " + type);
    }
  }
}
