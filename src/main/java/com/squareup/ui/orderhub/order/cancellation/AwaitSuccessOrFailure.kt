package com.squareup.ui.orderhub.order.cancellation

import com.squareup.protos.client.BatchAdjustVariationInventoryResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/** Awaits a SuccessOrFailure from a Single. */
internal suspend fun Single<SuccessOrFailure<BatchAdjustVariationInventoryResponse>>.awaitSuccessOrFailure() =
  await()
