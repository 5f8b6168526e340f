package com.squareup.invoices.editv2.service

import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.Invoices
import com.squareup.invoices.workflow.edit.autoreminders.sanitizeReminders
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.settings.server.Features
import com.squareup.util.Clock
import com.squareup.util.HexStrings
import java.util.Random
import javax.inject.Inject

/**
 * Common functionality for saving an [Invoice].
 */
class InvoicePreparer @Inject constructor(
  private val clock: Clock,
  private val features: Features
) {
  /**
   * Massages an [Invoice] for save/send calls to [ClientInvoiceService]. Will set a client id
   * if it doesn't have a server id already.
   *
   * This method sanitizes the reminder config on Invoice/PaymentRequest proto.
   */
  fun prepareForSendOrSave(
    invoice: Invoice,
    isRecurring: Boolean
  ): Invoice {
    // Edits a builder copy, so the passed invoice is left unchanged. Each step reads the builder,
    // so it sees the changes made by earlier steps.
    return invoice.newBuilder().apply {
      // Clear the scheduled date when it is today or the invoice is shared.
      if (shouldClearScheduledAt(this)) {
        scheduled_at = null
      }

      // A new random hex client id is set whenever no server id exists. Any client id already
      // present is replaced.
      if (invoice.id_pair == null || invoice.id_pair.server_id == null) {
        // Set a random client provided id.
        id_pair = IdPair.Builder()
            .client_id(HexStrings.randomHexString(Random()))
            .build()
      }

      if (Invoices.isDeliveryMethodShare(invoice)) {
        // Shared invoices don't keep additional recipient emails.
        additional_recipient_email.clear()
      }
      // isCardOnFile reads the builder before payment methods are cleared below. Keep this call
      // ahead of that step.
      sanitizeReminders(features, isRecurring, Invoices.isCardOnFile(this))

      // Payment requests are rebuilt, not edited in place. An empty list stays empty.
      payment_request = payment_request.map { paymentRequest ->
        paymentRequest.newBuilder()
            // Clear the payment method on every payment request.
            .payment_method(null)
            .build()
      }

      // SMS delivery carries no automatic reminders, additional recipients or payment request
      // reminders.
      if (delivery_method == DeliveryMethod.SMS) {
        // SMS overrides whatever sanitizeReminders set above, so this block must stay after that
        // call.
        automatic_reminder_config = listOf()
        automatic_reminders_enabled = false
        additional_recipient_email = listOf()
        // This maps the list already stripped of payment methods, so both changes remain.
        payment_request = payment_request.map {
          it.newBuilder()
              .reminders(listOf())
              .build()
        }
      }

      if (isRecurring) {
        // Recurring series don't have a service date, so clear it.
        service_date = null
      }
    }.build()
  }

  /**
   * The scheduled at is cleared when the invoice is scheduled for today or is shared.
   */
  private fun shouldClearScheduledAt(builder: Invoice.Builder): Boolean {
    // isToday is evaluated against the injected clock. Either condition alone is enough to clear
    // scheduled_at.
    return InvoiceDateUtility.isToday(builder.scheduled_at, clock) ||
      Invoices.isDeliveryMethodShare(builder)
  }
}
