/*
 * Models the outcome of a SKU request as either the generated SKU strings or a failure message.
 */
package com.squareup.autosku

import com.squareup.receiving.FailureMessage

sealed class GenerateSkuResponse {
  data class Success(val generatedSkus: List<String>) : GenerateSkuResponse()
  data class Error(val failure: FailureMessage) : GenerateSkuResponse()
}
