package com.squareup.cardreader.lcr;

/**
 * The native timer API: the app registers its TimerApi and reports expired timers back.
 */
public interface TimerNativeInterface {
  SWIGTYPE_p_crs_timer_api_t initialize_timer_api(Object timerApi);

  void on_timer_expired(long methodPtr, long contextPtr, long timerId);
}
