package com.squareup.calculator.kmp

import com.squareup.order.models.kmp.OrderBytes

/**
 * Encapsulates the result of an order calculation.
 */
sealed class OrderCalculationResponse {
  /**
   * Represents a successful calculation, containing the calculated order as bytes.
   */
  data class Success(val calculatedOrderBytes: OrderBytes) : OrderCalculationResponse()
  /**
   * Represents a failure to calculate the order.
   */
  data class Failure(
    val reason: FailureReason,
    val exception: Exception? = null
  ) : OrderCalculationResponse()

  /**
   * COULD_NOT_PARSE_ORDER is only for bytes that fail to decode. Every failure after decoding,
   * including validation, is CALCULATION_ERROR.
   */
  enum class FailureReason {
    COULD_NOT_PARSE_ORDER,
    CALCULATION_ERROR,
  }
}
