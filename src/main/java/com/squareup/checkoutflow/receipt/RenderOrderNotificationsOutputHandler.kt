/*
 * Turns each order-notifications output into the next receipt workflow action. Declining or
 * choosing email or SMS all continue the same way: into the SMS marketing state when props enable
 * it, otherwise straight to a selection-made result. Exit and buyer-language outputs pass through
 * to the matching workflow outputs.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.OrderNotificationsState
import com.squareup.ordernotifications.OrderNotificationsOutput
import com.squareup.ordernotifications.OrderNotificationsOutput.EmailSelected
import com.squareup.ordernotifications.OrderNotificationsOutput.SmsSelected
import com.squareup.workflow1.WorkflowAction

internal class RenderOrderNotificationsOutputHandler(
  private val renderProps: ReceiptProps,
  private val workflow: RealReceiptWorkflow,
  private val screenState: ReceiptScreenState
) : (OrderNotificationsOutput) -> WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
  override operator fun invoke(it: OrderNotificationsOutput): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
    return when (it) {
      // All three outputs are treated alike; which contact method was picked does not affect the
      // next step here.
      OrderNotificationsOutput.Declined, is EmailSelected, is SmsSelected -> {
        val smsMarketingConfig = renderProps.smsMarketingConfig
        if (smsMarketingConfig is SmsMarketingEnabled) {
          // The buyer locale, the stored selection and the enabled config are handed on; the cast
          // throws if the screen state is not OrderNotificationsState.
          workflow.enterSmsMarketingState(
              renderProps.buyerLocale,
              (screenState as OrderNotificationsState).receiptSelection, smsMarketingConfig
          )
        } else {
          // Without SMS marketing the result is NO_SMS_MARKETING, and the last argument is always
          // true here, unlike the SMS handler, which derives it from the opt-in config.
          workflow.outputReceiptSelectionMade(
              renderProps, NO_SMS_MARKETING, (screenState as OrderNotificationsState).receiptSelection, true
          )
        }
      }
      OrderNotificationsOutput.ExitedManually -> workflow.outputExitedManuallyOutput()
      OrderNotificationsOutput.BuyerLanguageClicked -> workflow.outputBuyerLanguageClicked()
    }
  }
}
