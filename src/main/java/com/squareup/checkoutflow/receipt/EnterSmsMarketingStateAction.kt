/*
 * Builds the SMS marketing screen state from the buyer's receipt choice, the buyer locale and an
 * enabled marketing config, then makes it the current receipt state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.SmsMarketingState
import com.squareup.util.Locales
import com.squareup.workflow1.WorkflowAction
import java.util.Locale

/**
 * Switch to the [ReceiptState.ReceiptScreenState.SmsMarketingState].
 *
 * See [WorkflowAction] for more information.
 */
internal class EnterSmsMarketingStateAction(
  private val receiptSelection: ReceiptSelection,
  private val buyerLocale: Locale,
  private val smsMarketingConfig: SmsMarketingEnabled
) :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    // The locale is converted with Locales.getAcceptLanguage before storing, so the state holds
    // that derived value rather than the Locale; the constructor accepts only the
    // SmsMarketingEnabled variant of the config.
    state = ReceiptState(
        SmsMarketingState(
            receiptSelection, Locales.getAcceptLanguage(buyerLocale),
            smsMarketingConfig
        )
    )
  }
}
