/*
 * Turns a stream of split-tender warning screens into an Android alert dialog. create() takes the
 * first screen the Observable emits and builds a themed dialog with a fixed title, message and OK
 * button. Whether the user cancels the dialog or presses OK, the same SplitTenderWarningDismissed
 * event is sent back to that screen's workflow.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.app.Dialog;
import android.content.Context;

import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;
import com.squareup.workflow.pos.legacy.Screen;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

class SplitTenderWarningDialogFactory implements DialogFactory {

  /**
   * Only the first screen emitted after each create() subscription is used. Later emissions do not
   * change a dialog that has already been built.
   */
  private final Observable<Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed>> screens;

  SplitTenderWarningDialogFactory(
      Observable<Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed>> screens) {
    this.screens = screens;
  }

  /**
   * Builds a new dialog for each subscription to the returned Single, using the caller's Context
   * for theming and resources.
   */
  @Override
  public Single<Dialog> create(Context context) {
    // firstOrError makes the Single fail with NoSuchElementException if the stream completes
    // without emitting, so no dialog is built in that case.
    return screens.firstOrError()
        .map(screen ->
            new ThemedAlertDialog.Builder(context)
                .setTitle(R.string.split_tender_unavailable_title)
                .setMessage(R.string.split_tender_unavailable_message)
                .setOnCancelListener(
                    di -> screen.workflow.sendEvent(SplitTenderWarningDialog.SplitTenderWarningDismissed.INSTANCE))
                .setPositiveButton(R.string.split_tender_warning_ok, (di, i) ->
                    screen.workflow.sendEvent(SplitTenderWarningDialog.SplitTenderWarningDismissed.INSTANCE))
                .create());
  }
}
