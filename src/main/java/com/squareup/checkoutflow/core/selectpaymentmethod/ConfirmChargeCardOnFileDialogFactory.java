/*
 * Builds the card-on-file charge confirmation dialog from the first screen a stream of screens
 * emits, formatting the amount due into the message and wiring the buttons back to that screen's
 * workflow. Confirming sends a charge event carrying the amount and instrument token, while
 * cancelling by button or by dismissal sends the decline event.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.app.Dialog;
import android.content.Context;

import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;
import com.squareup.workflow.pos.legacy.Screen;

import io.reactivex.Observable;
import io.reactivex.Single;

class ConfirmChargeCardOnFileDialogFactory implements DialogFactory {

  /**
   * Only the first emission is read, once per create call, so later screens do not update a dialog
   * that is already built.
   */
  private final Observable<Screen<ConfirmChargeCardOnFileDialog.ScreenData,
      ConfirmChargeCardOnFileDialog.Event>> screens;
  private final Formatter<Money> moneyFormatter;

  ConfirmChargeCardOnFileDialogFactory(
      Observable<Screen<ConfirmChargeCardOnFileDialog.ScreenData,
          ConfirmChargeCardOnFileDialog.Event>> screens,
      Formatter<Money> moneyFormatter
  ) {
    this.screens = screens;
    this.moneyFormatter = moneyFormatter;
  }

  @Override public Single<Dialog> create(final Context context) {
    // firstOrError makes the returned Single fail if the stream completes without emitting, so no
    // dialog is built then. The cancel listener sends the same event as the negative button, so a
    // dismissal without a button press also counts as a decline.
    return screens.firstOrError()
        .map(screen -> (Dialog) new ThemedAlertDialog.Builder(context)
            .setPositiveButton(com.squareup.checkout.R.string.charge,
                (dialog, which) ->
                    screen.workflow.sendEvent(
                        new ConfirmChargeCardOnFileDialog.Event.ChargeCardOnFile(
                            screen.data.amountDue,
                            screen.data.instrumentToken)))
            .setNegativeButton(com.squareup.common.strings.R.string.cancel,
                (dialog, which) ->
                    screen.workflow.sendEvent(
                        ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile.INSTANCE))
            .setTitle(R.string.card_on_file_charge_confirmation_title)
            .setMessage(Phrase.from(context,
                com.squareup.checkoutflow.core.selectpaymentmethod.impl.R.string.card_on_file_charge_confirmation_body)
                .put("amount", moneyFormatter.format(screen.data.amountDue))
                .put("customer_name", screen.data.customerName)
                .put("card_name", screen.data.cardNameAndNumber)
                .format())
            .setOnCancelListener(dialog ->
                screen.workflow.sendEvent(
                    ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile.INSTANCE))
            .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
            .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_text_button_primary_enabled)
            .create());
  }
}
