/*
 * Builds CancelInvoiceScreen.Data from an invoice's display details and a flag saying whether a
 * refund follows the cancel. The notify-recipients visibility depends on the buyer email, the
 * display state and the delivery method. The button text and helper text are chosen by the refund
 * flag.
 */
package com.squareup.invoices.ui

import com.squareup.invoices.InvoiceDisplayState
import com.squareup.invoices.applet.R
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.util.Res
import javax.inject.Inject

class CancelInvoiceScreenDataFactory @Inject constructor(
  private val res: Res
) {

  fun create(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    issueRefundAfterCancel: Boolean,
    isBusy: Boolean = false
  ): CancelInvoiceScreen.Data {
    val displayState = InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state)
    val buyerEmail = invoiceDisplayDetails.invoice.payer.buyer_email
    // The branches are checked in order, so a blank email wins over the display state. A scheduled
    // invoice with no email gives Disabled, not Hide. An invoice with an email and a state outside
    // the list gives Show(true), or Show(false) when its delivery method is SHARE_MANUALLY.
    // Scheduled, recurring and undelivered invoices with an email give Hide.
    val showNotifyRecipients = when {
      buyerEmail.isNullOrBlank() -> {
        CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Disabled
      }
      displayState !in listOf(
          InvoiceDisplayState.SCHEDULED,
          InvoiceDisplayState.RECURRING,
          InvoiceDisplayState.UNDELIVERED
      ) -> {
        CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Show(
            invoiceDisplayDetails.invoice.delivery_method != DeliveryMethod.SHARE_MANUALLY
        )
      }
      else -> CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Hide
    }
    val title = res.getString(R.string.invoice_edit_cancel)
    // With a refund, the button names both actions. Without one, the button reuses the title
    // string.
    val buttonText = if (issueRefundAfterCancel) {
      res.getString(R.string.cancel_and_issue_refund)
    } else {
      res.getString(R.string.invoice_edit_cancel)
    }
    // The partial-payment confirmation text goes with the refund case, and the plain confirmation
    // text is used otherwise.
    val helperText = if (issueRefundAfterCancel) {
      res.getString(R.string.cancel_invoice_confirmation_text_partial_payment)
    } else {
      res.getString(R.string.cancel_invoice_confirmation_text)
    }
    return CancelInvoiceScreen.Data(
        title = title,
        buttonText = buttonText,
        helperText = helperText,
        issueRefundAfterCancel = issueRefundAfterCancel,
        notifyRecipientsVisibility = showNotifyRecipients,
        isBusy = isBusy
    )
  }
}
