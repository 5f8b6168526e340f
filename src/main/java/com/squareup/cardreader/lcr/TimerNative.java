package com.squareup.cardreader.lcr;

/**
 * Static wrappers over TimerNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class TimerNative {
  public static SWIGTYPE_p_crs_timer_api_t initialize_timer_api(Object timerApi) {
    long cPtr = TimerNativeJNI.initialize_timer_api(timerApi);
    return (cPtr == 0) ? null : new SWIGTYPE_p_crs_timer_api_t(cPtr, false);
  }

  public static void on_timer_expired(long methodPtr, long contextPtr, long timerId) {
    TimerNativeJNI.on_timer_expired(methodPtr, contextPtr, timerId);
  }
}
