/*
 * Assembles the screens for choosing a payment method and for its confirmation and warning
 * dialogs, giving each its data and an event sink. The select-method screens use keys from
 * SelectMethodScreenKeys numbered by the tender being taken. The background variant uses the base
 * keys and a no-op sink instead. Dialog callbacks are wrapped in SinkUtils.forwardSink so plain
 * lambdas can receive the screens' events.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.analytics.Analytics
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogScreen
import com.squareup.checkoutflow.core.selectpaymentmethod.events.SinkUtils
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink
import javax.inject.Inject

open class SelectMethodScreensFactory @Inject constructor(
  private val analytics: Analytics,
  private val moneyFormatter: Formatter<Money>
) {
  /**
   * The key's index is the count of completed tenders plus one, meaning the tender now being
   * chosen. With two tenders already done, the key's sub-name is "3".
   */
  fun createPrimarySelectMethodScreen(
    selectMethodData: SelectMethod.ScreenData,
    completedTendersCount: Int,
    selectMethodInput: Sink<SelectMethod.Event>
  ): Screen<SelectMethod.ScreenData, SelectMethod.Event> =
    SelectMethod.createScreen(
        SelectMethodScreenKeys.primaryScreenKey(completedTendersCount + 1),
        selectMethodData,
        selectMethodInput
    )

  fun createSecondarySelectMethodScreen(
    selectMethodData: SelectMethod.ScreenData,
    completedTendersCount: Int,
    selectMethodInput: Sink<SelectMethod.Event>
  ): Screen<SelectMethod.ScreenData, SelectMethod.Event> =
    SelectMethod.createScreen(
        SelectMethodScreenKeys.secondaryScreenKey(completedTendersCount + 1),
        selectMethodData,
        selectMethodInput
    )

  /**
   * Uses the base keys without a tender index and a no-op sink, so any event sent from this screen
   * is dropped. showSecondaryMethods picks the SECONDARY key over PRIMARY.
   */
  fun createSelectMethodScreenForBackground(
    selectMethodData: SelectMethod.ScreenData,
    showSecondaryMethods: Boolean
  ): Screen<SelectMethod.ScreenData, SelectMethod.Event> {
    val screenKey =
      if (showSecondaryMethods) SelectMethodScreenKeys.SECONDARY
      else SelectMethodScreenKeys.PRIMARY
    return SelectMethod.createScreen(screenKey, selectMethodData, SinkUtils.noOpSink())
  }

  fun createCancelSplitTenderTransactionDialogScreen(
    amountDue: Money,
    onEventHandler: (CancelSplitTenderTransactionDialog.Event) -> Unit
  ): Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> {
    val amountDueString = moneyFormatter.format(amountDue).toString()

    // The string resources are passed positionally with the formatted amount last, so their order
    // must match the ScreenData constructor's parameters.
    val data = CancelSplitTenderTransactionDialog.ScreenData(
        R.string.cancel_transaction,
        R.string.keep,
        R.string.cancel_split_tender_transaction_title,
        R.string.cancel_split_tender_transaction_message,
        amountDueString
    )
    // Unlike the other dialogs here, this forwarded sink is converted with toWorkflowInput before
    // it reaches the screen.
    return CancelSplitTenderTransactionDialogScreen(data,
        SinkUtils.forwardSink(onEventHandler).toWorkflowInput())
  }

  fun createConfirmCollectCashDialogScreen(
    dialogData: ConfirmCollectCashDialog.ScreenData,
    onEventHandler: (ConfirmCollectCashDialog.Event) -> Unit
  ): Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event> {
    return ConfirmCollectCashDialogScreen(dialogData, SinkUtils.forwardSink(onEventHandler))
  }

  fun createConfirmChargeCardOnFileDialogScreen(
    confirmData: ConfirmChargeCardOnFileDialog.ScreenData,
    onEventHandler: (ConfirmChargeCardOnFileDialog.Event) -> Unit
  ): Screen<ConfirmChargeCardOnFileDialog.ScreenData, ConfirmChargeCardOnFileDialog.Event> {
    return ConfirmChargeCardOnFileDialogScreen(confirmData, SinkUtils.forwardSink(onEventHandler))
  }

  /**
   * The screen carries no data (Unit), and its event type is the dismissal, which is forwarded to
   * onDismissed.
   */
  fun createSplitTenderWarningDialogScreen(
    onDismissed: () -> Unit
  ): Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed> {
    return SplitTenderWarningDialogScreen(SinkUtils.forwardSink(onDismissed))
  }
}
