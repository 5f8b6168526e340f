/*
 * Gives native code a timer service. initialize resets the stopped state, registers this object
 * with native code and wraps the returned handle. startTimer schedules an ExpiredTimer on a
 * java.util.Timer and records it by id. When the timer fires, it hands off to the LCR executor,
 * where execute calls the native callback only if timers are not stopped and the id is still
 * recorded. stopTimer and cancelTimers remove records, so tasks that still fire are dropped, and
 * all access to the map is synchronized on this object.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t;
import com.squareup.cardreader.lcr.TimerNativeInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

/**
 * The LCR requires timed events, the timer api is used by the lcr to manage those timed events.
 */
public class TimerApiLegacy implements TimerApi {
  /**
   * Static, so ids are unique across all instances; it is incremented before use, so the first id
   * is 1.
   */
  private static long timerIdCounter = 0;

  private final ExecutorService lcrExecutor;
  private final TimerNativeInterface timerNative;
  private final Timer timer;
  private final Map<Long, ExpiredTimer> timers;

  /**
   * Set by cancelTimers and cleared by initialize; while it is set, execute drops every timer that
   * fires.
   */
  private boolean stopped;

  public TimerApiLegacy(ExecutorService lcrExecutor, TimerNativeInterface timerNative) {
    this.lcrExecutor = lcrExecutor;
    this.timerNative = timerNative;
    this.timer = new Timer();
    this.timers = new HashMap<>();
  }

  public TimerConfig initialize() {
    stopped = false;
    return new TimerConfig(timerNative.initialize_timer_api(this));
  }

  /**
   * Clears the records without cancelling the scheduled tasks; those tasks still fire and are
   * dropped in execute.
   */
  public synchronized void cancelTimers() {
    stopped = true;
    timers.clear();
  }

  @Override public synchronized long startTimer(int delayInMillis, long timerMethod,
      long context) {
    ExpiredTimer expiredTimer = new ExpiredTimer(++timerIdCounter, timerMethod, context);
    timer.schedule(expiredTimer, delayInMillis);
    Timber.tag("TimerApiLegacy").d("Starting timerId %d", expiredTimer.timerId);
    timers.put(expiredTimer.timerId, expiredTimer);
    return expiredTimer.timerId;
  }

  /**
   * Throws when the id is not recorded. That includes a timer whose callback has already run,
   * because execute removes it, and every timer after cancelTimers.
   */
  @Override public synchronized void stopTimer(long stopTimerId) {
    ExpiredTimer expiredTimer = timers.remove(stopTimerId);

    if (expiredTimer == null) {
      throw new IllegalStateException(
          String.format("No timer with id %d running!", stopTimerId));
    }

    expiredTimer.cancel();
  }

  /**
   * The containsKey check drops a timer that was stopped after it fired but before it ran on the
   * executor; the entry is removed only after the native callback returns.
   */
  private synchronized void execute(ExpiredTimer expiredTimer) {
    if (stopped || !timers.containsKey(expiredTimer.timerId)) {
      return;
    }
    timerNative.on_timer_expired(expiredTimer.methodPtr, expiredTimer.contextPtr,
        expiredTimer.timerId);

    timers.remove(expiredTimer.timerId);
  }

  public class TimerConfig {
    public final SWIGTYPE_p_crs_timer_api_t timer;

    public TimerConfig(SWIGTYPE_p_crs_timer_api_t c) {
      timer = c;
    }
  }

  private class ExpiredTimer extends TimerTask {
    private final long timerId;
    private final long methodPtr;
    private final long contextPtr;

    private ExpiredTimer(long timerId, long methodPtr, long contextPtr) {
      this.timerId = timerId;
      this.methodPtr = methodPtr;
      this.contextPtr = contextPtr;
    }

    /**
     * Runs on the Timer thread and only posts the work, so native callbacks always run on the LCR
     * executor.
     */
    @Override public void run() {
      lcrExecutor.execute(() -> execute(this));
    }
  }
}
