package com.squareup.util;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Phaser;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action0;

/**
 * This {@link Action0} will not run if the parent {@link Observable} has been stopped regardless
 * if the {@link Action0} was already scheduled.
 *
 * <p>Usage:
 *
 * <pre>{@code
 * void registerActionOnObservable(Action0 action) {
 *   Observable<Counter> someObservable = ...;
 *   someObservable.subscribe(CancelableAction0.wrap(action));
 * }
 * }</pre>
 *
 * <p>Then in the shutdown code:
 *
 * <pre>{@code
 * void onTearDown() {
 *   // Once disabled, further actions will no longer be registered.
 *   CancelableAction0.disableAndAwaitTermination(10, TimeUnit.SECONDS);
 * }
 * }</pre>
 *
 * In order for the action to be cancellable, it must be registered before calling
 * {@link #disableAndAwaitTermination(long, TimeUnit)}. If the action registers mid-process,
 * it will result in the action running and the await call possibly throwing an exception due
 * to timeout.
 */
public class CancelableAction0 implements Action0 {
  private static final Object enableDisableLock = new Object();
  /**
   * Volatile because enableNewActions swaps in a new instance. Actions wrapped earlier keep the
   * old flag, which stays false, so they never run again.
   */
  private static volatile AtomicBoolean rxActionsEnabled = new AtomicBoolean(true);
  /**
   * Party one stands for the disabling thread. Each running action adds a party while its delegate
   * runs.
   */
  private static final Phaser phaser = new Phaser(1 /* register this thread */);
  private static final
  Map<CancelableAction0, Thread> actionsInProgress = new ConcurrentHashMap<>();

  private final Action0 delegate;
  private final AtomicBoolean enabled;
  private final long createdAt = SystemClock.uptimeMillis();
  private long startedRunningAt;

  private CancelableAction0(Action0 delegate, AtomicBoolean enabled) {
    this.delegate = delegate;
    this.enabled = enabled;
  }

  @Override
  public void call() {
    // The flag check and registration share the lock that disabling takes. Once the flag is false,
    // no action can register into the phase being awaited.
    synchronized (phaser) {
      if (!enabled.get()) return;
      phaser.register();
    }
    try {
      // Recorded only so a timeout can report which actions hang and on what thread.
      actionsInProgress.put(this, Thread.currentThread());
      startedRunningAt = SystemClock.uptimeMillis();
      delegate.call();
    } finally {
      actionsInProgress.remove(this);
      // Runs even if the delegate throws. Otherwise the phase could never advance and every await
      // would time out.
      phaser.arriveAndDeregister();
    }
  }

  /**
   * Just as {@link #enableNewActions()}, be very careful when and where you use this. This should
   * only be used by test code where thorough analysis has accounted for the possibility that actions
   * will not be terminated.
   *
   * @param time timeout for waiting for any active actions to terminate.
   * @param unit {@link TimeUnit} for value of {@code time}.
   */
  public static void disableAndAwaitTermination(long time, TimeUnit unit) {
    synchronized (enableDisableLock) {
      // Disabling twice without re-enabling throws.
      Preconditions.checkState(rxActionsEnabled.get(), "Already disabled.");
      // Guarantee that no new watchers get registered. This will allow any that are currently
      // running to terminate.
      synchronized (phaser) {
        // Set under the phaser lock to pair with the check-and-register in call().
        rxActionsEnabled.set(false);
      }
      try {
        // Arrive for the main thread, then wait for the running actions.
        int arrivalNum = phaser.arrive();
        // Returns as soon as every running action has deregistered, or immediately when none are
        // running.
        phaser.awaitAdvanceInterruptibly(arrivalNum, time, unit);
      } catch (InterruptedException e) {
        Thread.interrupted();
        throw new RuntimeException("Actions did not terminate before interrupted.", e);
      } catch (TimeoutException e) {
        long now = SystemClock.uptimeMillis();

        Exception cause = null;
        // Chains one exception per hanging action. Each carries that thread's current stack,
        // showing where it is stuck.
        for (Map.Entry<CancelableAction0, Thread> entry : actionsInProgress.entrySet()) {
          CancelableAction0 action = entry.getKey();
          Thread running = entry.getValue();
          StackTraceElement[] stackTrace = running.getStackTrace();
          // Delay between wrapping and starting. For example, created at 1000 and started at 1500
          // gives 500ms.
          long uptimeMillis = action.startedRunningAt - action.createdAt;
          long runtimeMillis = now - action.startedRunningAt;
          String message = "Action " + action.delegate + " started after " + uptimeMillis + "ms "
              + "and running for " + runtimeMillis + "ms "
              + "on thread [" + running.getName() + "]";
          if (cause != null) {
            cause = new RuntimeException(message, cause);
          } else {
            cause = new RuntimeException(message);
          }
          cause.setStackTrace(stackTrace);
        }
        throw new RuntimeException("Actions did not terminate before timeout. "
            + "Each cause shows where each action was hanging", cause);
      }
    }
  }

  /** Use carefully! Only when confident all old actions have terminated. e.g. in a test. */
  public static void enableNewActions() {
    synchronized (enableDisableLock) {
      Preconditions.checkState(!rxActionsEnabled.get(), "Already enabled.");
      // A fresh flag rather than set(true), so actions wrapped before disabling stay off.
      rxActionsEnabled = new AtomicBoolean(true);
    }
  }

  public static Action0 wrap(Action0 delegate) {
    // Binds the action to whichever flag is current at wrap time.
    return new CancelableAction0(delegate, rxActionsEnabled);
  }
}
