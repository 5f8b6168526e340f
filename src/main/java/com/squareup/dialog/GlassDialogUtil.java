package com.squareup.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.MotionEvent;

import io.reactivex.disposables.Disposable;

/**
 * Shared by the glass dialogs: while a dialog shows, it takes input only when its activity allows
 * clicks (see {@link CanDisableClicks}); outside such an activity input is always allowed.
 */
public final class GlassDialogUtil {
  private final CanDisableClicks activity;
  private boolean inputEnabled;
  private Disposable clicksAllowedSub;

  public GlassDialogUtil(Context context) {
    activity = activityAsCanDisableClicksOrNull(context);
    inputEnabled = activity == null;
  }

  /** Called as the dialog shows: follows the activity's clicks-allowed state until dismissed. */
  public void show() {
    if (activity == null || clicksAllowedSub != null) return;
    clicksAllowedSub = activity.clicksAllowed().subscribe(allowed -> inputEnabled = allowed);
  }

  /** Called as the dialog is dismissed. */
  public void dismiss() {
    if (clicksAllowedSub != null) {
      clicksAllowedSub.dispose();
      clicksAllowedSub = null;
    }
    inputEnabled = activity == null;
  }

  public boolean isInputEnabled() {
    return inputEnabled;
  }

  /** A touch event that cancels the gesture in progress; the caller recycles it. */
  public static MotionEvent createCancelEvent() {
    long now = SystemClock.uptimeMillis();
    return MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
  }

  /** The activity of {@code context} when it can disable clicks, else null. */
  public static CanDisableClicks activityAsCanDisableClicksOrNull(Context context) {
    Context current = context;
    while (current != null) {
      if (current instanceof Activity) {
        return current instanceof CanDisableClicks ? (CanDisableClicks) current : null;
      }
      if (!(current instanceof ContextWrapper)) return null;
      Context base = ((ContextWrapper) current).getBaseContext();
      if (base == current) return null;
      current = base;
    }
    return null;
  }
}
