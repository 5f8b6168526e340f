package com.squareup.payment;

import com.squareup.badbus.BadBusRegistrant;

import io.reactivex.Observable;

import mortar.Scoped;

/**
 * Also a bus registrant and a mortar Scoped, so implementations follow those registration and
 * scope lifecycles.
 */
public interface OfflineModeMonitor extends BadBusRegistrant, Scoped {

  /** Returns an Observable that will emit whether the app is in offline mode or not. */
  Observable<Boolean> offlineMode();

  boolean isInOfflineMode();

  boolean isInOfflineModeWithEmvSupported();

  boolean supportsEmvOffline();

  /** Pings right away if currently in offline mode. */
  void pingImmediatelyIfOffline();

  void enterOfflineMode();

  void checkEncryptor();

  void activityResumed();

  /**
   * Event to indicate that the app entered or exited offline mode.
   */
  @Deprecated class OfflineModeChangeEvent {
    /**
     * The event carries only the new mode. Consecutive events may repeat the same value.
     */
    public final boolean isInOfflineMode;

    public OfflineModeChangeEvent(boolean isInOfflineMode) {
      this.isInOfflineMode = isInOfflineMode;
    }

    @Override public boolean equals(Object o) {
      // Equality depends only on the flag, so any two events for the same mode are equal. A null
      // argument returns false.
      if (!(o instanceof OfflineModeChangeEvent)) return false;
      return isInOfflineMode == ((OfflineModeChangeEvent) o).isInOfflineMode;
    }

    @Override public int hashCode() {
      // Hashes the same flag that equals() compares, keeping the two consistent.
      return Boolean.valueOf(isInOfflineMode).hashCode();
    }

    @Override public String toString() {
      return String.format("OfflineModeChangeEvent{isInOfflineMode=%s}", isInOfflineMode);
    }
  }
}
