package com.squareup.util;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the device is pinned to one app (task lock or screen pinning). */
public final class TaskLock {
  private TaskLock() {
    throw new AssertionError();
  }

  public static boolean isInTaskLockMode(Context context) {
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return activityManager != null
        && activityManager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
  }
}
