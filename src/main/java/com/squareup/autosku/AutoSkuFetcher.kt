/*
 * Declares an asynchronous request for a number of SKU values for one merchant.
 */
package com.squareup.autosku

import io.reactivex.Single

interface AutoSkuFetcher {
  fun generateSkuValues(count: Int, merchantToken: String): Single<GenerateSkuResponse>
}
