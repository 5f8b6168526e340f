/*
 * Schedules capture alarms for a payment: a quick alarm started or stopped after a 3000 ms
 * debounce, and a slow alarm started at once. One pending runnable per payment id is kept in a
 * map, and each new request cancels and replaces the previous one. A burst of requests within the
 * delay therefore ends in a single quick-alarm action, using the last request's flag. The public
 * methods are confined by the main thread enforcer, while the runnables run later on the logged-in
 * scope's serial executor.
 */
package com.squareup.autocapture;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.logging.RemoteLog;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.StoppableSerialExecutor;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Manages a debounced quick timer and a slow (or backup) timer.
 */
public class AutoCaptureTimerStarter implements Scoped {
  // Debounce delay for restarting the quick timer.
  private static final long TIMER_DEBOUNCE_MS = 3000;

  private final AccountStatusSettings settings;
  private final AutoCaptureControlTimer timer;
  private final BackgroundJobManager jobManager;
  private final StoppableSerialExecutor executor;
  private final AutoCaptureControlAlarm autoCaptureControlAlarm;
  /**
   * Holds the pending debounce runnable for each payment id. It is written on the main thread and
   * cleared from runnables on the executor, so a concurrent map is used.
   */
  private final Map<String, Runnable> quickTimerRunnables = new ConcurrentHashMap<>();
  private final ThreadEnforcer threadEnforcer;

  @Inject AutoCaptureTimerStarter(AccountStatusSettings settings, AutoCaptureControlTimer timer,
      BackgroundJobManager jobManager,
      @ForScope(LoggedInScope.class) StoppableSerialExecutor executor,
      AutoCaptureControlAlarm autoCaptureControlAlarm, @Main ThreadEnforcer threadEnforcer) {
    this.settings = settings;
    this.timer = timer;
    this.jobManager = jobManager;
    this.executor = executor;
    this.autoCaptureControlAlarm = autoCaptureControlAlarm;
    this.threadEnforcer = threadEnforcer;
  }

  void startQuickAndSlowTimers(final String paymentId, final boolean canQuickCapture) {
    threadEnforcer.confine();
    restartQuickTimerDebounced(paymentId, canQuickCapture);
    autoCaptureControlAlarm.startSlowAlarm(jobManager, paymentId, timer, settings);
  }

  void stopAllTimers() {
    threadEnforcer.confine();
    stopAllRunnables();
    autoCaptureControlAlarm.stopSlowAlarm(jobManager);
    autoCaptureControlAlarm.stopQuickAlarm(jobManager);
  }

  void restartQuickTimerDebounced(final String paymentId, final boolean canQuickCapture) {
    threadEnforcer.confine();
    // This is used to debounce quick timer events that result in deleting / re-creating timers.
    if (quickTimerRunnables.containsKey(paymentId)) {
      executor.cancel(quickTimerRunnables.get(paymentId));
    }
    final Runnable runnable = newRunnable(paymentId, canQuickCapture);
    quickTimerRunnables.put(paymentId, runnable);
    executor.executeDelayed(runnable, TIMER_DEBOUNCE_MS);
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
    stopAllRunnables();
  }

  private Runnable newRunnable(final String paymentId, final boolean canQuickCapture) {
    return new Runnable() { @Override public void run() {
      // The two-argument remove in the finally block drops the entry only if it still maps to this
      // runnable. A newer runnable queued for the same id while this one ran therefore stays in
      // the map and can still be cancelled.
      try {
        if (canQuickCapture) {
          autoCaptureControlAlarm.startQuickAlarm(jobManager, paymentId, timer, settings);
        } else {
          // A false flag takes the stop path; stopQuickAlarm takes no payment id.
          autoCaptureControlAlarm.stopQuickAlarm(jobManager);
        }
      } catch (Exception e) {
        // A failing alarm call is logged and swallowed, and the map entry is still removed in the
        // finally block.
        RemoteLog.w(e, "AutoCaptureControl runnable failed!");
      } finally {
        // Remove this runnable's own entry from map after execution.
        quickTimerRunnables.remove(paymentId, this);
      }
    } };
  }

  private void stopAllRunnables() {
    // Also runs on scope exit. Unlike stopAllTimers, that path leaves the slow and quick alarms
    // that are already scheduled in place.
    for (String paymentId : quickTimerRunnables.keySet()) {
      executor.cancel(quickTimerRunnables.get(paymentId));
      quickTimerRunnables.remove(paymentId);
    }
  }
}
