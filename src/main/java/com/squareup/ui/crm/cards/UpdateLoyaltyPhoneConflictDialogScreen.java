/*
 * Dialog screen for a loyalty phone-number conflict. Its Factory pulls the Runner, Res and phone
 * helper from the shared customer-profile component in the context. It builds a three-button alert
 * with vertical buttons, each calling back into the Runner, and a message holding the conflicting
 * number partially formatted. The only state carried through the parcel is the parent CrmScope.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.util.Res;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

import javax.inject.Inject;

@DialogScreen(UpdateLoyaltyPhoneConflictDialogScreen.Factory.class)
public class UpdateLoyaltyPhoneConflictDialogScreen extends InCrmScope
    implements MaybePersistent {
  /**
   * Rebuilds the screen from the parent CrmScope read from the parcel.
   */
  public static final Parcelable.Creator<UpdateLoyaltyPhoneConflictDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> new UpdateLoyaltyPhoneConflictDialogScreen(in.readParcelable(
              CrmScope.class.getClassLoader())));

  @Inject
  public UpdateLoyaltyPhoneConflictDialogScreen(CrmScope parent) {
    super(parent);
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public interface Runner {
    void cancelUpdateLoyaltyPhoneConflictScreen();

    void showLoyaltyMergeProposal();

    void showConflictingContact();

    String getConflictingPhoneNumber();
  }

  /**
   * Fills the number placeholder of the conflict message with the number as formatted by
   * formatPartial.
   */
  private static String formatConflictMessage(String phoneNumber,
      Res res,
      PhoneNumberHelper phoneHelper) {
    return res.phrase(R.string.crm_update_loyalty_conflict_message)
        .put("number", phoneHelper.formatPartial(phoneNumber))
        .format()
        .toString();
  }

  @Subcomponent
  public interface Component {
    Runner runner();

    Res res();

    PhoneNumberHelper phoneHelper();
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      CrmScope.SharedCustomerProfileComponent component = Components.component(context,
          CrmScope.SharedCustomerProfileComponent.class);
      // Runner, Res and the phone helper come from the subcomponent exposed by the shared
      // customer-profile component; the button listeners capture this Runner.
      Runner runner = component.updateLoyaltyConflictScreen().runner();
      Res res = component.updateLoyaltyConflictScreen().res();
      PhoneNumberHelper phoneHelper = component.updateLoyaltyConflictScreen().phoneHelper();
      // Single.just wraps a dialog that is already built, so all lookups and formatting happen
      // synchronously inside create.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.crm_update_loyalty_conflict_title)
          .setNeutralButton(R.string.crm_update_loyalty_conflict_neutral,
              (dialogInterface, number) -> {
                runner.showConflictingContact();
              })
          .setNegativeButton(R.string.crm_update_loyalty_conflict_negative,
              (dialogInterface, number) -> runner.cancelUpdateLoyaltyPhoneConflictScreen())
          .setPositiveButton(R.string.crm_update_loyalty_conflict_positive,
              (dialogInterface, number) -> runner.showLoyaltyMergeProposal())
          .setMessage(formatConflictMessage(runner.getConflictingPhoneNumber(), res, phoneHelper))
          .setVerticalButtonOrientation()
          .create());
    }
  }
}
