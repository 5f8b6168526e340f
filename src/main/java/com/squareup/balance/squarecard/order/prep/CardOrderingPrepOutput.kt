/*
 * Results the prep step can report: completion with the card settings, a general failure, a
 * failure for a missing owner name, or an exit without error.
 */
package com.squareup.balance.squarecard.order.prep

import com.squareup.balance.squarecard.order.SquareCardSettings

internal sealed class CardOrderingPrepOutput {
  data class PrepCompleted(val cardSettings: SquareCardSettings) : CardOrderingPrepOutput()
  object PrepFailed : CardOrderingPrepOutput()
  object PrepFailedNoOwnerName : CardOrderingPrepOutput()
  object ExitWithoutError : CardOrderingPrepOutput()
}
