/*
 * Builds the props for the delivery-method editor from an invoice and its edit context. It passes
 * along the invoice's current delivery method and payer, and derives three flags: a missing buyer
 * email, whether switching to a share link is blocked, and whether SMS is unavailable. The
 * share-link flag combines two private checks. One is an automatic charge to a card or bank on
 * file. The other is a non-draft single invoice that was already sent or shared by a method other
 * than manual sharing.
 */
package com.squareup.invoices.editv2.delivery

import com.squareup.common.invoices.R
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.Invoices
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Props
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.settings.server.Features
import javax.inject.Inject

class InvoiceDeliveryMethodV2PropsFactory @Inject constructor(
  private val features: Features
) {

  fun create(invoice: Invoice, editInvoiceContext: EditInvoiceContext): DeliveryMethodV2Props {
    val isBuyerEmailMissing = invoice.payer.buyer_email.isNullOrBlank()
    // The arguments are positional, so their order must match the props constructor. SMS is
    // reported unavailable when the payer has no phone number or the SMS delivery feature is off,
    // and either condition alone is enough.
    return DeliveryMethodV2Props(
      DeliveryMethodV2.from(Invoices.getDeliveryMethod(invoice)),
      invoice.payer,
      isBuyerEmailMissing,
      shouldDisableSwitchingToShareLink(invoice, editInvoiceContext),
      invoice.payer.buyer_phone_number.isNullOrBlank() || !features.isEnabled(
        Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD
      ),
      R.string.invoice_lowercase
    )
  }

  /**
   * True only for CARD_ON_FILE or BANK_ON_FILE. Any other automatic payment source leaves this
   * check false.
   */
  private fun isChargedToPaymentMethodOnFile(invoice: Invoice): Boolean {
    return Invoices.getAutomaticPaymentSource(invoice) ==
      AutomaticPaymentSource.CARD_ON_FILE ||
      Invoices.getAutomaticPaymentSource(invoice) ==
      AutomaticPaymentSource.BANK_ON_FILE
  }

  /**
   * When the current display details or their invoice are null, the safe-call chain yields null,
   * which is not SHARE_MANUALLY. The result then rests only on the editing flag.
   */
  private fun isSentBySquareSingleInvoice(editInvoiceContext: EditInvoiceContext): Boolean {
    // A non-draft sent / shared single invoice that was not shared manually.
    return editInvoiceContext.isEditingNonDraftSentOrSharedSingleInvoice &&
      editInvoiceContext.currentDisplayDetails?.invoice?.delivery_method != DeliveryMethod.SHARE_MANUALLY
  }

  private fun shouldDisableSwitchingToShareLink(
    invoice: Invoice,
    context: EditInvoiceContext
  ): Boolean {
    return isChargedToPaymentMethodOnFile(invoice) || isSentBySquareSingleInvoice(context)
  }
}
