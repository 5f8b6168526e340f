package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static TimerNative method with no added checks.
 */
public class TimerNativePassthrough implements TimerNativeInterface {
  public SWIGTYPE_p_crs_timer_api_t initialize_timer_api(Object timerApi) {
    return TimerNative.initialize_timer_api(timerApi);
  }

  public void on_timer_expired(long methodPtr, long contextPtr, long timerId) {
    TimerNative.on_timer_expired(methodPtr, contextPtr, timerId);
  }
}
