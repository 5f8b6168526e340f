/*
 * Dialog asking the user to confirm unlinking a stored card from the current customer. The screen
 * key lives in the CRM scope and parcels its CrmScope. Its Factory finds the view-customer Runner
 * through the shared customer-profile component, reads the selected card and current contact from
 * it, and builds an alert whose confirm button reports back to the Runner.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

import javax.inject.Inject;

@DialogScreen(ConfirmRemoveCardDialogScreen.Factory.class)
public final class ConfirmRemoveCardDialogScreen extends InCrmScope {
  /**
   * Recreates the dialog screen from the CrmScope that doWriteToParcel writes.
   */
  public static final Parcelable.Creator<ConfirmRemoveCardDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in ->
          new ConfirmRemoveCardDialogScreen((CrmScope) in.readParcelable(CrmScope.class.getClassLoader())));

  @Inject public ConfirmRemoveCardDialogScreen(CrmScope crmPath) {
    super(crmPath);
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  public static final class Factory implements DialogFactory {
    /**
     * The runner must already hold the card chosen for unlinking and the current contact, since
     * both are read without null checks before the dialog is built.
     */
    @Override public Single<Dialog> create(Context context) {
      ViewCustomerCoordinator.Runner runner = Components.component(context,
          CrmScope.SharedCustomerProfileComponent.class)
          .viewCustomerCardScreen()
          .runner();

      InstrumentSummary selectedCard = runner.getInstrumentForUnlinkInstrumentDialog();
      Contact currentContact = runner.getCurrentContact();

      // Fills the card_name placeholder with the formatted card name and number and customer_name
      // with the contact's display name.
      String message = Phrase.from(context.getResources(), R.string.crm_cardonfile_unlink_confirm_body)
          .put("card_name", StoredInstrumentHelper.formatNameAndNumber(selectedCard.card))
          .put("customer_name", currentContact.display_name)
          .format()
          .toString();
      // Only the confirm button calls back into the runner; cancel, back or tapping outside close
      // the dialog without unlinking.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.crm_cardonfile_unlink_confirm)
          .setMessage(message)
          .setPositiveButton(com.squareup.common.strings.R.string.confirm,
              (dialog1, which) -> runner.unlinkInstrumentConfirmClicked())
          .setCancelable(true)
          .setNegativeButton(com.squareup.common.strings.R.string.cancel)
          .create();

      // The dialog is fully built synchronously, so it is wrapped in an already-completed Single.
      return Single.just(dialog);
    }
  }
}
