/*
 * Sends a new default invoice message to the server as unit metadata and maps the reply to a
 * success result, or to a failure result carrying display text. The local unit cache changes only
 * after the server reports success, so a failed call leaves the cached message as it was.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.UnitMetadata
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/**
 * Handles interactions with the API that updates the default message.
 */
class InvoiceDefaultMessageUpdater @Inject constructor(
  private val invoiceServiceHelper: ClientInvoiceServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val invoiceUnitCache: InvoiceUnitCache
) {
  fun update(message: String): Single<DefaultMessageUpdatedResult> {
    // Only default_message is set on the builder, so the request carries no other metadata fields.
    val unitMetadata = UnitMetadata.Builder().default_message(message).build()
    return invoiceServiceHelper.updateUnitMetadata(unitMetadata)
        .doOnSuccess { result ->
          if (result is SuccessOrFailure.HandleSuccess) {
            // Runs before map on the same result, so the cache already holds the new message when
            // a Success result reaches the subscriber.
            invoiceUnitCache.updateDefaultMessage(message)
          }
        }
        .map { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> DefaultMessageUpdatedResult.Success
            is SuccessOrFailure.ShowFailure -> {
              // The factory builds the title and body from the failure, with the default-message
              // error string as the fallback text. The lambda supplies the parts from the
              // response's status.
              val failureMessage =
                failureMessageFactory.get(result, R.string.invoice_set_default_message_error) {
                  FailureMessage.Parts(it.status)
                }
              DefaultMessageUpdatedResult.Failed(failureMessage.title, failureMessage.body)
            }
          }
        }
  }
}
