/*
 * Alert dialog that calls GlassDialogUtil on show and dismiss, sends a cancel touch event after
 * dismissing, and routes touch input through the util's input gate.
 */
package com.squareup.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;

/**
 * GlassAlertDialog prevents clicks from propagating down to the underlying screen, when it's
 * visible, by dispatching a cancel event when it's dismissed.
 */
public class GlassAlertDialog extends AlertDialog {
  private final GlassDialogUtil util;

  public GlassAlertDialog(Context context) {
    super(context);
    util = new GlassDialogUtil(context);
  }

  protected GlassAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    util = new GlassDialogUtil(context);
  }

  public GlassAlertDialog(Context context, int theme) {
    super(context, theme);
    util = new GlassDialogUtil(context);
  }

  @Override public void show() {
    util.show();
    super.show();
  }

  @Override public void dismiss() {
    util.dismiss();
    super.dismiss();

    // Sent after the dialog is dismissed, through the superclass so that the input gate below is
    // skipped. The event is recycled afterwards because MotionEvent objects come from a pool.
    MotionEvent motionEvent = GlassDialogUtil.createCancelEvent();
    super.dispatchTouchEvent(motionEvent);
    motionEvent.recycle();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // While input is disabled, the event is reported as handled without reaching the dialog's
    // views, because the short-circuit skips super entirely.
    return !util.isInputEnabled() || super.dispatchTouchEvent(ev);
  }
}
