/*
 * Wraps an Rx Single of the contact lookup result so a workflow can suspend on it; invoke awaits
 * the Single's single value.
 */
package com.squareup.invoices.detail

import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal class RealInvoiceDetailWorkflowViewingCustomerAsWorker constructor(
  private val single: Single<SuccessOrFailure<GetContactResponse>>
) {
  suspend operator fun invoke(): SuccessOrFailure<GetContactResponse> {
    return single.await()
  }
}
