/*
 * Turns each SMS marketing output into a receipt workflow action. The four marketing outcomes each
 * become a selection-made result carrying the matching SmsMarketingResult and the selection given
 * at construction. Language, update-customer, add-card and exit outputs map to their own workflow
 * outputs.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptProps.OrderNotificationsOptInConfig.ShowOrderNotificationsOptIn
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_ACCEPTED
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_ALREADY_ACCEPTED
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.SMS_MARKETING_DECLINED
import com.squareup.customers.smsmarketing.SmsMarketingOutput
import com.squareup.customers.smsmarketing.SmsMarketingOutput.AddCardClicked
import com.squareup.customers.smsmarketing.SmsMarketingOutput.BuyerLanguageClicked
import com.squareup.customers.smsmarketing.SmsMarketingOutput.NoSmsMarketing
import com.squareup.customers.smsmarketing.SmsMarketingOutput.SmsMarketingAccepted
import com.squareup.customers.smsmarketing.SmsMarketingOutput.SmsMarketingAlreadyAccepted
import com.squareup.customers.smsmarketing.SmsMarketingOutput.SmsMarketingDeclined
import com.squareup.customers.smsmarketing.SmsMarketingOutput.UpdateCustomerClicked
import com.squareup.workflow1.WorkflowAction

internal class RenderSmsMarketingOutputHandler(
  private val renderProps: ReceiptProps,
  private val workflow: RealReceiptWorkflow,
  private val receiptSelection: ReceiptSelection
) : (SmsMarketingOutput) -> WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
  override operator fun invoke(it: SmsMarketingOutput): WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult> {
    // True only when the order-notifications opt-in is shown, and passed as the last argument of
    // every selection-made result below.
    val updateCustomerEvent =
      renderProps.orderNotificationsOptInConfig is ShowOrderNotificationsOptIn
    // Used as a return expression, this when must cover every output type, so adding a new
    // SmsMarketingOutput fails to compile until it is handled.
    return when (it) {
      NoSmsMarketing -> workflow.outputReceiptSelectionMade(
          renderProps, NO_SMS_MARKETING, receiptSelection, updateCustomerEvent)
      SmsMarketingDeclined -> workflow.outputReceiptSelectionMade(
          renderProps, SMS_MARKETING_DECLINED, receiptSelection, updateCustomerEvent)
      // For example, SmsMarketingAccepted with the opt-in shown yields
      // outputReceiptSelectionMade(props, SMS_MARKETING_ACCEPTED, selection, true).
      SmsMarketingAccepted -> workflow.outputReceiptSelectionMade(
          renderProps, SMS_MARKETING_ACCEPTED, receiptSelection, updateCustomerEvent)
      SmsMarketingAlreadyAccepted -> workflow.outputReceiptSelectionMade(
          renderProps, SMS_MARKETING_ALREADY_ACCEPTED, receiptSelection, updateCustomerEvent)
      // These branches carry no selection or marketing result; ExitedManually, below, is matched
      // by type with is rather than by equality.
      BuyerLanguageClicked -> workflow.outputBuyerLanguageClicked()
      UpdateCustomerClicked -> workflow.outputUpdateCustomerClicked()
      AddCardClicked -> workflow.outputAddCardClicked()
      is SmsMarketingOutput.ExitedManually -> workflow.outputExitedManuallyOutput()
    }
  }
}
