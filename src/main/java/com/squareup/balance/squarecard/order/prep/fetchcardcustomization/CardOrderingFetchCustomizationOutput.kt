/*
 * Results a card-customization fetch step reports: the fetched card settings, a failure carrying
 * its reason, or a cancellation.
 */
package com.squareup.balance.squarecard.order.prep.fetchcardcustomization

import com.squareup.balance.squarecard.order.SquareCardSettings
import com.squareup.balance.squarecard.order.prep.FailureReason

sealed class CardOrderingFetchCustomizationOutput {
  data class FetchingSucceeded(val cardSettings: SquareCardSettings) : CardOrderingFetchCustomizationOutput()
  data class FetchingFailed(val failureReason: FailureReason) : CardOrderingFetchCustomizationOutput()
  object FetchingCancelled : CardOrderingFetchCustomizationOutput()
}
