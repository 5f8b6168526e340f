/*
 * Puts up a dialog that asks the user to confirm charging a selected card instrument before it is
 * charged. The Factory creates the Presenter, which reads this screen from the context, and
 * injects it through the Component. It then builds an alert dialog with the screen's message, a
 * Charge button and a Cancel button. Charge calls onConfirm, which gives the result of
 * chargeCardOnFile for the stored instrument to the tender scope runner's advanceToNextFlow.
 * Cancel and a back-press close the dialog without charging anything.
 */
package com.squareup.ui.tender;

import android.app.Dialog;
import android.content.Context;

import com.squareup.analytics.Analytics;
import com.squareup.common.strings.R;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.dagger.Components;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.Cart;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Confirmation dialog shown before charging the selected card on file.
 */
@DialogScreen(ChooseCardOnFileConfirmationScreen.Factory.class)
@WithComponent(ChooseCardOnFileConfirmationScreen.Component.class)
public class ChooseCardOnFileConfirmationScreen extends InTenderScope implements MaybePersistent {
  /**
   * This instrument is charged if the user confirms, and message is shown in the dialog exactly as
   * given.
   */
  private final Cart.FeatureDetails.InstrumentDetails selectedInstrument;
  private final String message;

  public ChooseCardOnFileConfirmationScreen(Cart.FeatureDetails.InstrumentDetails selectedInstrument, String message) {
    // The screen always sits under the single TenderScope instance, whatever instrument is passed
    // in.
    super(TenderScope.INSTANCE);
    this.selectedInstrument = selectedInstrument;
    this.message = message;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  /**
   * The Factory looks this up from the dialog's context, so that context must carry a matching
   * component.
   */
  @Subcomponent
  public interface Component {
    void inject(Presenter presenter);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The Presenter is created before injection, and injection has to finish before the dialog
      // can call onConfirm, because onConfirm uses injected fields.
      Presenter presenter = new Presenter(context);
      Component component = Components.component(context, Component.class);
      component.inject(presenter);

      // The dialog is already built when Single.just wraps it, so subscribing emits it right away.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.checkoutflow.core.selectpaymentmethod.R.string.card_on_file_charge_confirmation_title)
          .setMessage(presenter.getMessage())
          .setPositiveButton(com.squareup.checkout.R.string.charge,
              (dialog, which) -> {
            presenter.onConfirm();
          })
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setNegativeButton(R.string.cancel)
          .setCancelable(true)
          .create());
    }
  }

  public static class Presenter {
    @Inject CustomerManagementSettings customerSettings;
    @Inject Transaction transaction;
    @Inject TenderCompleter tenderCompleter;
    @Inject Analytics analytics;
    @Inject AccountStatusSettings settings;
    @Inject TenderScopeRunner tenderScopeRunner;
    @Inject TenderInEdit tenderInEdit;

    /**
     * This comes from the context's tree key; the cast fails if that key belongs to another
     * screen.
     */
    private ChooseCardOnFileConfirmationScreen screen;

    public Presenter(Context context) {
      this.screen = (ChooseCardOnFileConfirmationScreen) RegisterTreeKey.get(context);
    }

    public String getMessage() {
      return screen.message;
    }

    /**
     * Of all the injected fields, only tenderCompleter and tenderScopeRunner are read here.
     */
    public void onConfirm() {
      tenderScopeRunner.advanceToNextFlow(
          tenderCompleter.chargeCardOnFile(screen.selectedInstrument));
    }
  }
}
