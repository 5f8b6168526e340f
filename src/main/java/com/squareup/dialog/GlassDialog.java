package com.squareup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;

/**
 * A dialog that keeps clicks from reaching the screen beneath it: it takes input only while its
 * activity allows clicks, and ends any gesture in progress when it is dismissed.
 */
public class GlassDialog extends Dialog {
  private final GlassDialogUtil util;

  public GlassDialog(Context context) {
    super(context);
    util = new GlassDialogUtil(context);
  }

  public GlassDialog(Context context, int theme) {
    super(context, theme);
    util = new GlassDialogUtil(context);
  }

  protected GlassDialog(Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    util = new GlassDialogUtil(context);
  }

  @Override public void show() {
    util.show();
    super.show();
  }

  @Override public void dismiss() {
    util.dismiss();
    super.dismiss();

    // Goes to super: this class's dispatchTouchEvent could drop it.
    MotionEvent motionEvent = GlassDialogUtil.createCancelEvent();
    super.dispatchTouchEvent(motionEvent);
    motionEvent.recycle();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    return !util.isInputEnabled() || super.dispatchTouchEvent(ev);
  }
}
