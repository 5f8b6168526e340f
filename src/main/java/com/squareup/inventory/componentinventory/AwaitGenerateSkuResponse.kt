/*
 * Suspends until the given RxJava Single succeeds and returns its generated-SKU response, or
 * rethrows the error the Single fails with.
 */
package com.squareup.inventory.componentinventory

import com.squareup.autosku.GenerateSkuResponse
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal suspend fun awaitGenerateSkuResponse(
  source: Single<GenerateSkuResponse>
): GenerateSkuResponse {
  return source.await()
}
