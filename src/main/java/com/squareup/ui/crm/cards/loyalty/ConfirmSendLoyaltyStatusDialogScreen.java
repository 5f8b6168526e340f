/*
 * Shows a confirmation dialog before a customer's loyalty status is sent, as a screen inside the
 * CRM scope. The Factory finds the shared customer-profile component on the context and gets the
 * Runner from this screen's subcomponent. It then builds an alert whose message comes from the
 * runner and whose positive button calls back into it. CREATOR rebuilds the screen from its
 * parcelled CrmScope.
 */
package com.squareup.ui.crm.cards.loyalty;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

import javax.inject.Inject;

@DialogScreen(ConfirmSendLoyaltyStatusDialogScreen.Factory.class)
public final class ConfirmSendLoyaltyStatusDialogScreen extends InCrmScope
    implements MaybePersistent {
  @Inject
  public ConfirmSendLoyaltyStatusDialogScreen(CrmScope crmPath) {
    super(crmPath);
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      Component component = Components.component(context, CrmScope.SharedCustomerProfileComponent.class)
          .confirmSendLoyaltyStatusDialogScreen();
      final Runner runner = component.runner();

      // The message copy is fetched once, when the dialog is built, so later changes in the runner
      // are not shown until the dialog is created again.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.crmviewcustomer.R.string.crm_loyalty_program_section_send_status)
          .setMessage(runner.getConfirmSendLoyaltyStatusCopy())
          .setPositiveButton(
              com.squareup.crmviewcustomer.R.string.crm_loyalty_program_section_send_status_confirm,
              (d, i) -> {
                // Only the positive button reaches the runner, because the negative button is
                // given no listener and a cancel just dismisses the dialog.
                runner.confirmSendLoyaltyStatus();
              })
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setCancelable(true)
          .setNegativeButton(R.string.cancel)
          .create());
    }
  }

  public interface Runner {
    String getConfirmSendLoyaltyStatusCopy();
    void confirmSendLoyaltyStatus();
  }

  /**
   * Reads the CrmScope back with its own class loader and passes it to the constructor, the same
   * path the injected constructor takes.
   */
  public static final Parcelable.Creator<ConfirmSendLoyaltyStatusDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ConfirmSendLoyaltyStatusDialogScreen(
          in.<CrmScope>readParcelable(CrmScope.class.getClassLoader())));
}
