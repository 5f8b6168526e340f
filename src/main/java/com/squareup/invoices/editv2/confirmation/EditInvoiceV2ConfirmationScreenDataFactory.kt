/*
 * Builds the confirmation screen shown after an invoice is sent, saved as a draft or deleted, from
 * the result of that call. Each of the three public from methods first splits on whether the call
 * was for a single invoice or a recurring series, then on HandleSuccess versus ShowFailure, and
 * hands off to one private builder per outcome. Success builders read fixed strings from res. For
 * a single invoice that was sent, they also pick a charged, shared, sent or scheduled screen using
 * the invoice, the clock and the optional instrument summary. Fields are all injected vals, so the
 * methods keep no state between calls and can be called in any order.
 */
package com.squareup.invoices.editv2.confirmation

import com.squareup.common.invoices.R
import com.squareup.invoice.edit.workflows.send.SendInvoiceOutput
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.Invoices
import com.squareup.invoices.editv2.service.DeleteDraftResponse
import com.squareup.invoices.editv2.service.SaveDraftResponse
import com.squareup.invoices.editv2.service.toFailureMessage
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.Features
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.util.Strings
import javax.inject.Inject

/**
 * Turns the outcome of send, save-draft and delete-draft calls into confirmation screen data.
 * Successes set success to true and failures set it to false. Failure screens take their title
 * and body from the FailureMessage built by toFailureMessage.
 */
class EditInvoiceV2ConfirmationScreenDataFactory @Inject constructor(
  private val res: Res,
  private val failureMessageFactory: FailureMessageFactory,
  private val clock: Clock,
  private val features: Features
) {

  /**
   * instrumentSummary defaults to null, so callers must pass it whenever the charged screen can
   * result, which is a card-on-file invoice that is not being updated, is scheduled today and has
   * relative_due_on 0 on its first payment request. isUpdating switches both single and recurring
   * sends to their updated titles.
   */
  fun fromSendInvoiceResponse(
    sendInvoiceResponse: SendInvoiceOutput.Sent,
    isUpdating: Boolean,
    instrumentSummary: InstrumentSummary? = null
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    return when (sendInvoiceResponse) {
      is SendInvoiceOutput.Sent.SingleInvoice -> {
        // Binding successOrFailure with val lets Kotlin smart-cast it inside each branch, so the
        // success branch can reach response and the failure branch can call toFailureMessage.
        when (val successOrFailure = sendInvoiceResponse.successOrFailure) {
          is HandleSuccess -> {
            val invoice = successOrFailure.response.invoice.invoice
            createSendSingleInvoiceSuccess(invoice, isUpdating, instrumentSummary)
          }

          is ShowFailure -> {
            createSendSingleInvoiceFailure(successOrFailure.toFailureMessage(failureMessageFactory))
          }
        }
      }

      is SendInvoiceOutput.Sent.Recurring -> {
        // For a recurring series the success payload is never read; only isUpdating affects the
        // screen, and instrumentSummary is ignored.
        when (val successOrFailure = sendInvoiceResponse.successOrFailure) {
          is HandleSuccess -> {
            createScheduleSeriesSuccess(isUpdating)
          }

          is ShowFailure -> {
            createScheduleSeriesFailure(successOrFailure.toFailureMessage(failureMessageFactory))
          }
        }
      }
    }
  }

  fun fromSaveDraftResponse(
    saveDraftResponse: SaveDraftResponse
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // Same two-level split as fromSendInvoiceResponse, but no flag or payload is read. Each of the
    // four outcomes maps to a fixed screen, and only the failure text varies.
    return when (saveDraftResponse) {
      is SaveDraftResponse.SingleInvoice -> {
        when (val successOrFailure = saveDraftResponse.successOrFailure) {
          is HandleSuccess -> {
            createSaveDraftSuccess()
          }

          is ShowFailure -> {
            createSaveDraftFailure(
              successOrFailure.toFailureMessage(failureMessageFactory)
            )
          }
        }
      }

      is SaveDraftResponse.Recurring -> {
        when (val successOrFailure = saveDraftResponse.successOrFailure) {
          is HandleSuccess -> {
            createSaveDraftRecurringSuccess()
          }

          is ShowFailure -> {
            createSaveDraftRecurringFailure(
              successOrFailure.toFailureMessage(failureMessageFactory)
            )
          }
        }
      }
    }
  }

  fun fromDeleteDraftResponse(
    deleteDraftResponse: DeleteDraftResponse
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // Single drafts and recurring series get separate builders so their titles and action bar
    // headers differ. Each failure screen keeps the delete header of its own kind.
    return when (deleteDraftResponse) {
      is DeleteDraftResponse.SingleInvoice -> {
        when (val successOrFailure = deleteDraftResponse.successOrFailure) {
          is HandleSuccess -> {
            deleteSingleInvoiceSuccess()
          }

          is ShowFailure -> {
            deleteSingleInvoiceFailure(
              successOrFailure.toFailureMessage(failureMessageFactory)
            )
          }
        }
      }

      is DeleteDraftResponse.Recurring -> {
        when (val successOrFailure = deleteDraftResponse.successOrFailure) {
          is HandleSuccess -> {
            deleteRecurringSuccess()
          }

          is ShowFailure -> {
            deleteRecurringFailure(
              successOrFailure.toFailureMessage(failureMessageFactory)
            )
          }
        }
      }
    }
  }

  private fun createSendSingleInvoiceSuccess(
    invoice: Invoice,
    isUpdating: Boolean,
    instrumentSummary: InstrumentSummary?
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // Branch order matters. isUpdating is checked before any date test, so an update never shows
    // the charged, shared, sent or scheduled screens. Only non-updating invoices whose
    // scheduled_at fails InvoiceDateUtility.isToday fall through to scheduledInvoice.
    return when {
      isUpdating -> {
        updatingSingleInvoice()
      }

      InvoiceDateUtility.isToday(invoice.scheduled_at, clock) -> {
        // Example: a new card-on-file invoice scheduled today whose first payment request has
        // relative_due_on 0 gives chargedInvoice. The same invoice with relative_due_on 7 drops to
        // the share check, giving sharedInvoice when the delivery method is share and sentInvoice
        // otherwise. first() throws on an empty payment_request list once the card-on-file check
        // passes.
        when {
          // Card on file invoices due immediately are charged right away.
          Invoices.isCardOnFile(invoice) && invoice.payment_request.first().relative_due_on == 0L -> {
            // instrumentSummary must be non-null on this path; the !! operator throws a
            // NullPointerException otherwise.
            chargedInvoice(invoice, instrumentSummary!!)
          }

          Invoices.isDeliveryMethodShare(invoice) -> {
            sharedInvoice(invoice)
          }

          else -> {
            sentInvoice(invoice)
          }
        }
      }

      else -> {
        scheduledInvoice(invoice)
      }
    }
  }

  private fun chargedInvoice(
    invoice: Invoice,
    instrumentSummary: InstrumentSummary
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // card, brand and pan_suffix may each be absent, and each falls back to an empty string so
    // both phrase keys always get a value. For example, a summary with no card yields a title with
    // blank brand and pan.
    val card = instrumentSummary.card?.card
    val chargedMessage = res.phrase(R.string.invoice_charged)
      .put("brand", card?.brand?.toString() ?: "")
      .put("pan", card?.pan_suffix ?: "")
      .format()
      .toString()
    // The email key is filled by getBuyerContactMethod, so a buyer without an e-mail is shown the
    // phone number in that slot.
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = chargedMessage,
      subtitle = res.phrase(R.string.invoice_charged_receipt_sent)
        .put("buyer_name", invoice.payer.buyer_name)
        .put("email", getBuyerContactMethod(invoice.payer))
        .format()
        .toString(),
      success = true,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_charged_title
      )
    )
  }

  /**
   * displayShareLinkButtons is set only here, which marks the shared variant apart from the sent and scheduled
   * ones.
   */
  private fun sharedInvoice(
    invoice: Invoice
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // The title is fixed and only the subtitle names the contact. The action bar uses the
    // create-invoice string rather than a send title.
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.getString(R.string.invoice_created),
      subtitle = res.phrase(R.string.invoice_created_subtitle)
        .put("email", getBuyerContactMethod(invoice.payer))
        .format()
        .toString(),
      success = true,
      actionBarHeader = res.getString(
        com.squareup.invoices.applet.R.string.create_invoice
      ),
      displayShareLinkButtons = true
    )
  }

  private fun sentInvoice(
    invoice: Invoice
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // Unlike scheduledInvoice, the title names the buyer through the recipient key, while the
    // subtitle is the bare contact from getBuyerContactMethod.
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.phrase(R.string.invoice_sent)
        .put("recipient", invoice.payer.buyer_name)
        .format()
        .toString(),
      subtitle = getBuyerContactMethod(invoice.payer),
      success = true,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_send_title
      )
    )
  }

  private fun scheduledInvoice(
    invoice: Invoice
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // Uses a fixed title with the contact as subtitle. scheduled_at is not read here, so no date
    // is inserted into the text.
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.getString(R.string.invoice_scheduled),
      subtitle = getBuyerContactMethod(invoice.payer),
      success = true,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_scheduled_title
      )
    )
  }

  /**
   * subtitle is empty because the update message does not name a buyer or contact.
   */
  private fun updatingSingleInvoice(): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.getString(
        com.squareup.features.invoices.R.string.invoice_updated
      ),
      subtitle = "",
      success = true,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.update_invoice
      )
    )
  }

  /**
   * This is the only failure variant that leaves actionBarHeader empty; the other failure builders
   * reuse the title of their action.
   */
  private fun createSendSingleInvoiceFailure(
    failureMessage: FailureMessage
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = failureMessage.title,
      subtitle = failureMessage.body,
      success = false,
      actionBarHeader = ""
    )
  }

  private fun createScheduleSeriesSuccess(
    isUpdating: Boolean
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    // Only the title depends on isUpdating. actionBarHeader is the schedule-recurring title in
    // both cases, the same header that createScheduleSeriesFailure uses.
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = when {
        isUpdating -> {
          res.getString(
            com.squareup.features.invoices.R.string.recurring_series_updated
          )
        }

        else -> {
          res.getString(
            com.squareup.features.invoices.R.string.invoice_scheduled_recurring_title
          )
        }
      },
      subtitle = "",
      success = true,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_schedule_recurring_title
      )
    )
  }

  private fun createScheduleSeriesFailure(
    failureMessage: FailureMessage
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = failureMessage.title,
      subtitle = failureMessage.body,
      success = false,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_schedule_recurring_title
      )
    )
  }

  /**
   * Unlike the other builders this one is public, so it can be called directly without a
   * SaveDraftResponse.
   */
  fun createSaveDraftSuccess(): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.getString(R.string.invoice_saved),
      subtitle = "",
      success = true,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_save_title
      )
    )
  }

  /**
   * Reuses the invoice_save_title header from createSaveDraftSuccess, so success and failure
   * screens for the same action carry the same action bar header.
   */
  private fun createSaveDraftFailure(
    failureMessage: FailureMessage
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = failureMessage.title,
      subtitle = failureMessage.body,
      success = false,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_save_title
      )
    )
  }

  /**
   * The recurring variant takes its title and header from the recurring save strings, keeping it
   * apart from a single draft save.
   */
  private fun createSaveDraftRecurringSuccess(): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.getString(
        com.squareup.features.invoices.R.string.invoice_saved_recurring
      ),
      subtitle = "",
      success = true,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_save_recurring_title
      )
    )
  }

  private fun createSaveDraftRecurringFailure(
    failureMessage: FailureMessage
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = failureMessage.title,
      subtitle = failureMessage.body,
      success = false,
      actionBarHeader = res.getString(
        com.squareup.features.invoices.R.string.invoice_save_recurring_title
      )
    )
  }

  /**
   * Delete screens take their strings from the invoices applet resources, unlike the save and
   * schedule screens, which use the features resources.
   */
  private fun deleteSingleInvoiceSuccess(): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.getString(com.squareup.invoices.applet.R.string.invoice_deleted),
      subtitle = "",
      success = true,
      actionBarHeader = res.getString(com.squareup.invoices.applet.R.string.invoice_delete_title)
    )
  }

  private fun deleteSingleInvoiceFailure(
    failureMessage: FailureMessage
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = failureMessage.title,
      subtitle = failureMessage.body,
      success = false,
      actionBarHeader = res.getString(com.squareup.invoices.applet.R.string.invoice_delete_title)
    )
  }

  /**
   * Series deletion uses its own deleted-series title and header, which deleteRecurringFailure
   * repeats as its header.
   */
  private fun deleteRecurringSuccess(): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = res.getString(
        com.squareup.invoices.applet.R.string.invoice_deleted_series
      ),
      subtitle = "",
      success = true,
      actionBarHeader = res.getString(
        com.squareup.invoices.applet.R.string.invoice_delete_series_title
      )
    )
  }

  private fun deleteRecurringFailure(
    failureMessage: FailureMessage
  ): EditInvoiceV2ConfirmationScreen.ScreenData {
    return EditInvoiceV2ConfirmationScreen.ScreenData(
      title = failureMessage.title,
      subtitle = failureMessage.body,
      success = false,
      actionBarHeader = res.getString(
        com.squareup.invoices.applet.R.string.invoice_delete_series_title
      )
    )
  }

  // Prefers the buyer's e-mail and falls back to the phone number when it is blank.
  private fun getBuyerContactMethod(contact: InvoiceContact): String {
    return Strings.nullIfBlank(contact.buyer_email) ?: contact.buyer_phone_number
  }
}
