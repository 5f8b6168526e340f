/*
 * A confirmation dialog for dropping a payment that is not an EMV payment. It is restored from a
 * parcel with its buyer scope and the authFailed flag. On confirm, the dialog first removes itself
 * from the history, going backward, and only then asks for the cancel-buyer-flow permission. The
 * runner drops the payment or tender only once that permission is explicitly granted. The negative
 * button just dismisses the dialog.
 */
package com.squareup.ui.buyer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.checkout.R;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Single;

import mortar.MortarScope;

/**
 * Asks before a payment that is not an EMV payment is dropped. {@link #authFailed} says whether
 * the payment is dropped because its authorization failed.
 */
@DialogScreen(CancelNonEmvPaymentScreen.Factory.class)
public final class CancelNonEmvPaymentScreen extends InBuyerScope {
  public static final Parcelable.Creator<CancelNonEmvPaymentScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        // The scope and then the flag are read in the order doWriteToParcel writes them. The flag
        // is written as 1 or 0, and only 1 reads back as true.
        BuyerScope scope = in.readParcelable(BuyerScope.class.getClassLoader());
        boolean authFailed = in.readInt() == 1;
        return new CancelNonEmvPaymentScreen(scope, authFailed);
      });

  public final boolean authFailed;

  public CancelNonEmvPaymentScreen(BuyerScope buyerPath, boolean authFailed) {
    super(buyerPath);
    this.authFailed = authFailed;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(buyerPath, flags);
    parcel.writeInt(authFailed ? 1 : 0);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(final Context context) {
      // The screen is read from the dialog context's Mortar scope, so authFailed comes from the
      // instance being shown.
      CancelNonEmvPaymentScreen screen = ContainerTreeKey.get(MortarScope.getScope(context));
      BuyerScopeComponent component = Components.component(context, BuyerScopeComponent.class);
      BuyerScopeRunner runner = component.scopeRunner();
      EmployeePermissionEnforcer permissionsEnforcer = component.employeePermissionEnforcer();

      AlertDialog alertDialog = new ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.discard_payment_prompt_confirm, (dialog, which) -> {
            // This dialog leaves the history whether or not access is granted.
            Flow.get(context).set(new CalculatedKey(h -> {
              // The history is computed when the key is set, and the top is popped only if it is
              // still this dialog. A history that has already moved on keeps its top screen.
              History.Builder historyBuilder = h.buildUpon();
              if (historyBuilder.peek() instanceof CancelNonEmvPaymentScreen) {
                historyBuilder.pop();
              }
              return Command.setHistory(historyBuilder.build(), Direction.BACKWARD);
            }));

            // If access is not granted, the dialog is already gone and the payment stays as it
            // was.
            permissionsEnforcer.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW,
                new EmployeePermissionEnforcer.When() {
                  @Override public void success() {
                    runner.dropPaymentOrTender(screen.authFailed,
                        "CancelNonEmvPaymentScreen#confirm");
                  }
                });
          })
          .setNegativeButton(R.string.discard_payment_prompt_cancel)
          .setMessage(com.squareup.ui.buyerflow.R.string.discard_payment_prompt_message)
          .setTitle(R.string.discard_payment_prompt_title)
          .create();
      // An outside tap cannot dismiss the dialog, so it ends only through one of its two buttons.
      alertDialog.setCanceledOnTouchOutside(false);
      return Single.just(alertDialog);
    }
  }
}
