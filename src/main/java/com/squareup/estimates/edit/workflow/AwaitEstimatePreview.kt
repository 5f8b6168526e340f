/*
 * Suspends until the Rx Single emits the preview result and returns it; an error signalled by the
 * Single is thrown instead.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.protos.client.estimate.GetEstimatePreviewResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

suspend fun awaitEstimatePreview(
  single: Single<SuccessOrFailure<GetEstimatePreviewResponse>>
): SuccessOrFailure<GetEstimatePreviewResponse> {
  return single.await()
}
