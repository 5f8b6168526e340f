/*
 * Defines a dialog screen that asks whether to go on with a refund while tenders are still
 * awaiting a tip, and reports itself as not persistent. The Factory looks up this screen's
 * subcomponent from the context to get the BillHistoryRunner. It then builds an alert whose
 * positive button calls continueToRefund and whose cancel button has no listener attached.
 */
package com.squareup.ui.activity;

import android.app.Dialog;
import android.content.Context;

import com.squareup.billhistoryui.R;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(AwaitingTipRefundDialogScreen.Factory.class)
@WithComponent(AwaitingTipRefundDialogScreen.Component.class)
public class AwaitingTipRefundDialogScreen extends InActivityAppletScope implements MaybePersistent {
  @Override
  public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    BillHistoryRunner billHistoryController();
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      // The runner is resolved once, when create runs, and captured by the button lambda, so a
      // later click reaches that same runner. Single.just wraps a dialog that is already built, so
      // the dialog is created at this call and not on subscription.
      final BillHistoryRunner runner = Components.component(context, Component.class)
          .billHistoryController();

      return Single.just(new ThemedAlertDialog.Builder(context)
          .setPositiveButton(com.squareup.activity.R.string.refund,
              (dialog, which) -> runner.continueToRefund())
          .setNegativeButton(com.squareup.common.strings.R.string.cancel)
          .setTitle(R.string.awaiting_tip)
          .setMessage(R.string.refund_tenders_awaiting_tip_message)
          .create());
    }
  }
}
