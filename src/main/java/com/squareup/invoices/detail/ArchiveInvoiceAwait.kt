package com.squareup.invoices.detail

import com.squareup.protos.client.invoice.ArchiveInvoiceResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * An suspend extension function that waits for the Single and awaits the result
 * as a [SuccessOrFailure] type.
 */
private suspend fun Single<SuccessOrFailure<ArchiveInvoiceResponse>>.awaitArchiveInvoice() = await()
