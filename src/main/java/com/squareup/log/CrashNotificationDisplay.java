package com.squareup.log;

import dagger.Binds;
import dagger.Module;

/**
 * Tells the user, by a notification, why the app crashed when the cause is the device's storage:
 * full, or mounted read-only.
 */
public interface CrashNotificationDisplay {
  void showOutOfDiskSpaceNotification();

  void showReadOnlyStorageNotification();

  /** Binds the display that posts real notifications. */
  @Module abstract class RealModule {
    @Binds abstract CrashNotificationDisplay bindCrashNotificationDisplay(
        RealCrashNotificationDisplay display);
  }
}
