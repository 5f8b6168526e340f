/*
 * Wraps an Rx Single of the unarchive result so a workflow can suspend on it; invoke awaits the
 * Single's single value.
 */
package com.squareup.invoices.detail

import com.squareup.protos.client.invoice.UnarchiveInvoiceResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal class RealInvoiceDetailWorkflowUnarchivingAsWorker constructor(
  private val single: Single<SuccessOrFailure<UnarchiveInvoiceResponse>>
) {
  suspend operator fun invoke(): SuccessOrFailure<UnarchiveInvoiceResponse> {
    return single.await()
  }
}
