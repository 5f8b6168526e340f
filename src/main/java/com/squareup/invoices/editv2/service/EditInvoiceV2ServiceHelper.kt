/*
 * Sends draft save, draft delete and preview calls for the invoice editor to the service layer.
 * Save and delete each pick a single-invoice call or a recurring-series call. Save decides from
 * whether a rule is present and delete from a flag. Each wraps its result in the matching
 * SaveDraftResponse or DeleteDraftResponse case, so callers branch on one sealed type. Saves and
 * deletes go through ClientInvoiceServiceHelper. Previews build their request protos here, call
 * ClientInvoiceService directly and convert the result with successOrFailure().
 */
package com.squareup.invoices.editv2.service

import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse
import com.squareup.protos.client.invoice.GetInvoicePreviewRequest
import com.squareup.protos.client.invoice.GetInvoicePreviewResponse
import com.squareup.protos.client.invoice.GetSeriesPreviewRequest
import com.squareup.protos.client.invoice.GetSeriesPreviewResponse
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.RecurringSeries
import com.squareup.protos.client.invoice.SaveDraftInvoiceResponse
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.invoices.ClientInvoiceService
import com.squareup.util.Optional
import io.reactivex.Single
import javax.inject.Inject
import com.squareup.protos.client.invoice.DeleteDraftResponse as DeleteDraftInvoiceResponse

/**
 * Helper class for interacting with [ClientInvoiceService].
 */
class EditInvoiceV2ServiceHelper @Inject constructor(
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper,
  private val clientInvoiceService: ClientInvoiceService
) {

  /**
   * Saves the invoice as a single draft, or as a recurring draft when a rule is present.
   */
  fun saveDraft(
    rule: Optional<RecurrenceRule>,
    invoice: Invoice,
    relativeServiceDate: Int?,
    templateToken: String?
  ): Single<SaveDraftResponse> {
    // The when is an expression over Optional's Empty and Present cases and has no else branch.
    // relativeServiceDate is passed only on the recurring path and is dropped for a single draft.
    return when (rule) {
      Optional.Empty -> saveDraft(
          invoice = invoice,
          templateToken = templateToken
      ).map { SaveDraftResponse.SingleInvoice(it) }

      is Optional.Present -> {
        saveRecurringDraft(
            invoice = invoice,
            recurrenceRule = rule.value,
            relativeServiceDate = relativeServiceDate,
            templateToken = templateToken
        ).map { SaveDraftResponse.Recurring(it) }
      }
    }
  }

  /**
   * isRecurringDraft alone picks the endpoint: true sends the IdPair to deleteDraftSeries and
   * false sends it to deleteDraft. The result is tagged with the matching DeleteDraftResponse
   * case.
   */
  fun deleteDraft(
    isRecurringDraft: Boolean,
    invoiceId: IdPair
  ): Single<DeleteDraftResponse> {
    return if (isRecurringDraft) {
      deleteRecurringDraft(invoiceId)
          .map { DeleteDraftResponse.Recurring(it) }
    } else {
      deleteSingleDraft(invoiceId)
          .map { DeleteDraftResponse.SingleInvoice(it) }
    }
  }

  fun previewInvoice(invoice: Invoice): Single<SuccessOrFailure<GetInvoicePreviewResponse>> {
    return clientInvoiceService.previewInvoice(GetInvoicePreviewRequest.Builder()
        .invoice(invoice)
        .build())
        .successOrFailure()
  }

  fun previewSeries(
    invoice: Invoice,
    rule: RecurrenceRule,
    relativeServiceDate: Int?
  ): Single<SuccessOrFailure<GetSeriesPreviewResponse>> {
    // The same invoice is both the series template and the source of the scheduled_at passed to
    // rule.toRecurringSchedule. relativeServiceDate may be null and is set on the series as given.
    return clientInvoiceService.previewSeries(GetSeriesPreviewRequest.Builder()
        .recurring_series_template(
            RecurringSeries.Builder()
                .template(invoice)
                .recurrence_schedule(rule.toRecurringSchedule(invoice.scheduled_at))
                .relative_service_date(relativeServiceDate)
                .build()
        )
        .build())
        .successOrFailure()
  }

  /**
   * Saves the invoice as a single draft.
   */
  private fun saveDraft(
    invoice: Invoice,
    templateToken: String?
  ): Single<SuccessOrFailure<SaveDraftInvoiceResponse>> {
    return clientInvoiceServiceHelper.saveDraftInvoice(invoice, templateToken)
  }

  private fun saveRecurringDraft(
    invoice: Invoice,
    recurrenceRule: RecurrenceRule,
    relativeServiceDate: Int?,
    templateToken: String?
  ): Single<SuccessOrFailure<SaveDraftRecurringSeriesResponse>> {
    return clientInvoiceServiceHelper.saveRecurringDraft(
        invoice,
        recurrenceRule,
        relativeServiceDate,
        templateToken
    )
  }

  /**
   * Returns the service helper's Single as is; the public deleteDraft does the wrapping.
   */
  private fun deleteSingleDraft(idPair: IdPair): Single<SuccessOrFailure<DeleteDraftInvoiceResponse>> {
    return clientInvoiceServiceHelper.deleteDraft(idPair)
  }

  private fun deleteRecurringDraft(idPair: IdPair): Single<SuccessOrFailure<DeleteDraftRecurringSeriesResponse>> {
    return clientInvoiceServiceHelper.deleteDraftSeries(idPair)
  }
}
