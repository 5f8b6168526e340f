@file:JvmName("SaveDraftResponseKt")

package com.squareup.invoices.editv2.service

import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure

/** Formats [SaveDraftResponse] into [FailureMessage] */
fun FailureMessageFactory.format(saveDraftResponse: SaveDraftResponse): FailureMessage =
  when (saveDraftResponse) {
    is SaveDraftResponse.SingleInvoice -> when (val successOrFailure = saveDraftResponse.successOrFailure) {
      is SuccessOrFailure.ShowFailure -> successOrFailure.toFailureMessage(this)
      is SuccessOrFailure.HandleSuccess -> error("SaveDraftResponse was a success - cannot format failure message")
    }

    is SaveDraftResponse.Recurring -> when (val successOrFailure = saveDraftResponse.successOrFailure) {
      is SuccessOrFailure.ShowFailure -> successOrFailure.toFailureMessage(this)
      is SuccessOrFailure.HandleSuccess -> error("SaveDraftResponse was a success - cannot format failure message")
    }
}
