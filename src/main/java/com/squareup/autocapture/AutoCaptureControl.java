/*
 * Turns a payment that requires authorization into calls on AutoCaptureTimerStarter, passing the
 * payment's unique client id as the timer key along with whether the payment can quick capture.
 */
package com.squareup.autocapture;

import com.squareup.payment.RequiresAuthorization;

import javax.inject.Inject;

/**
 * Helps control starts and stops of the auto capture timers.
 */
public class AutoCaptureControl {
  private final AutoCaptureTimerStarter autoCaptureTimerStarter;

  @Inject AutoCaptureControl(AutoCaptureTimerStarter autoCaptureTimerStarter) {
    this.autoCaptureTimerStarter = autoCaptureTimerStarter;
  }

  public void startQuickAndSlowTimers(RequiresAuthorization payment) {
    // This is the same id that AutoCaptureJob later compares with the cart's current payment
    // before posting a capture.
    String uniqueKey = payment.getUniqueClientId();
    boolean canQuickCapture = payment.canQuickCapture();
    autoCaptureTimerStarter.startQuickAndSlowTimers(uniqueKey, canQuickCapture);
  }

  public void restartQuickTimer(RequiresAuthorization payment) {
    String uniqueKey = payment.getUniqueClientId();
    boolean canQuickCapture = payment.canQuickCapture();
    // Reads the same two values as startQuickAndSlowTimers but hands them to the starter's
    // debounced quick-timer restart instead.
    autoCaptureTimerStarter.restartQuickTimerDebounced(uniqueKey, canQuickCapture);
  }

  /**
   * Stop all auto capture timers.
   */
  public void stop() {
    autoCaptureTimerStarter.stopAllTimers();
  }
}
