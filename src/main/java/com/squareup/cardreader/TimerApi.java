package com.squareup.cardreader;

/**
 * The timers the native side asks the app to run. When a timer expires the app hands its method
 * and context back through TimerNativeInterface.on_timer_expired.
 */
public interface TimerApi {
  /** Starts a timer and returns the id that stops it. */
  long startTimer(int delayInMillis, long methodPtr, long contextPtr);

  void stopTimer(long timerId);
}
