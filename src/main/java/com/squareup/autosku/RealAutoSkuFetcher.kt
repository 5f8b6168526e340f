/*
 * Builds a SKU generation request from a count and merchant token, sends it through the service,
 * and reduces the reply to the sealed success or error type.
 */
package com.squareup.autosku

import com.squareup.common.strings.R
import com.squareup.protos.items.merchant.GenerateSkuValuesRequest
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class RealAutoSkuFetcher @Inject constructor(
  private val autoSkuService: AutoSkuService,
  private val failureMessageFactory: FailureMessageFactory
) : AutoSkuFetcher {

  override fun generateSkuValues(
    count: Int,
    merchantToken: String
  ): Single<GenerateSkuResponse> {
    val request = GenerateSkuValuesRequest.Builder()
      .count(count)
      .merchant_token(merchantToken)
      .build()
    // successOrFailure splits the reply into HandleSuccess or ShowFailure; errors emitted on the
    // stream are logged with Timber and still propagate instead of becoming Error.
    return autoSkuService.generateSkuValues(request)
      .successOrFailure()
      .doOnError { Timber.e(it) }
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> GenerateSkuResponse.Success(it.response.skus)
          is SuccessOrFailure.ShowFailure -> GenerateSkuResponse.Error(
            failureMessageFactory.get(it, R.string.error_default) { FailureMessage.Parts() }
          )
        }
      }
  }
}
