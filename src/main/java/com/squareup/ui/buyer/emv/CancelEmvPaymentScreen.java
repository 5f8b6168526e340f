/*
 * Shows a dialog inside the EMV scope that asks whether to discard the current payment. The screen
 * parcels itself by writing its EmvScope, and CREATOR reads that scope back to rebuild it. Its
 * Factory gets EmvScopeComponent from the context, which supplies the scope runner and the
 * permission enforcer. The confirm button first removes this screen from Flow history and then
 * asks for the CANCEL_BUYER_FLOW permission before it cancels the payment.
 */
package com.squareup.ui.buyer.emv;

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
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Single;

@DialogScreen(CancelEmvPaymentScreen.Factory.class)
public final class CancelEmvPaymentScreen extends InEmvScope {
    public static final Parcelable.Creator<CancelEmvPaymentScreen> CREATOR =
            ContainerTreeKey.PathCreator.fromParcel(in -> {
                // The scope is read with EmvScope's own class loader so that its concrete
                // parcelable type can be resolved when the screen is restored.
                EmvScope scope = (EmvScope) in.readParcelable(EmvScope.class.getClassLoader());
                return new CancelEmvPaymentScreen(scope);
            });
    public CancelEmvPaymentScreen(EmvScope emvPath) {
        super(emvPath);
    }

    @Override protected void doWriteToParcel(Parcel parcel, int flags) {
      super.doWriteToParcel(parcel, flags);
        parcel.writeParcelable(emvPath, flags);
    }
    
    public static class Factory implements DialogFactory {

        @Override public Single<Dialog> create(final Context context) {
            // Both dependencies are fetched when the dialog is built, and the button handler below
            // captures them.
            EmvScopeComponent scope = Components.component(context, EmvScopeComponent.class);
            EmvScope.Runner runner = scope.scopeRunner();
            EmployeePermissionEnforcer permissionsEnforcer = scope.permissionPasscodeGatekeeper();

            AlertDialog alertDialog = new ThemedAlertDialog.Builder(context)
                    .setPositiveButton(R.string.discard_payment_prompt_confirm, (dialog, which) -> {
                        // A CalculatedKey computes the new history from the history Flow holds
                        // when it applies the change, not from a copy taken when the dialog was
                        // built.
                        Flow.get(context).set(new CalculatedKey(
                                /* cut our cancel screen off the history */
                                h -> {
                                    final History.Builder historyBuilder = h.buildUpon();

                                    final Object top = historyBuilder.peek();

                                    // One more sanity check - don't make modifications
                                    // if the top of history is not CancelEmvPaymentScreen.
                                    if (top instanceof CancelEmvPaymentScreen) {
                                        historyBuilder.pop();
                                    }

                                    // BACKWARD makes the change count as a move back, because the
                                    // top entry was removed rather than replaced.
                                    return Command.setHistory(historyBuilder.build(),Direction.BACKWARD);
                                }

                                ));

                        // History is changed before the permission check, so the dialog leaves the
                        // stack whatever the permission outcome. runner.cancelPayment() is called
                        // only from success(), that is, only after access is explicitly granted.
                        permissionsEnforcer.runWhenAccessExplicitlyGranted(
                                Permission.CANCEL_BUYER_FLOW,
                                new EmployeePermissionEnforcer.When(){
                                    @Override
                                    public void success(){
                                        runner.cancelPayment();
                                    }
                                }
                                );
                    })
                    .setNegativeButton(R.string.discard_payment_prompt_cancel)
                    .setMessage(com.squareup.ui.buyerflow.R.string.discard_payment_prompt_message)
                    .setTitle(R.string.discard_payment_prompt_title)
                    .create();

            // Touches outside the dialog do not dismiss it, so a stray tap cannot close the prompt
            // without a choice.
            alertDialog.setCanceledOnTouchOutside(false);
            // The dialog is fully built at this point, and Single.just emits it at once.
            return Single.just(alertDialog);
        }
    }
}
