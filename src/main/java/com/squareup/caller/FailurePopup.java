/*
 * Builds the failure alert from its factory and reports which button closed it back to the
 * presenter as a retry flag.
 */
package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;

import com.squareup.flowlegacy.DialogPopup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.register.widgets.FailureAlertDialogFactory;

@Deprecated
public class FailurePopup extends DialogPopup<FailureAlertDialogFactory, Boolean> {
  public FailurePopup(Context context) {
    super(context);
  }

  @Override protected Dialog createDialog(FailureAlertDialogFactory data, boolean animate,
      final PopupPresenter<FailureAlertDialogFactory, Boolean> presenter) {
    // The first callback reports false, meaning no retry, and the second reports true. Each checks
    // that the presenter is still showing something, so a callback after the popup is gone reports
    // nothing.
    return data.createFailureAlertDialog(getContext(), new Runnable() {
      @Override public void run() {
        if (presenter.showing() != null) presenter.onDismissed(false);
      }
    }, new Runnable() {
      @Override public void run() {
        if (presenter.showing() != null) presenter.onDismissed(true);
      }
    });
  }
}
