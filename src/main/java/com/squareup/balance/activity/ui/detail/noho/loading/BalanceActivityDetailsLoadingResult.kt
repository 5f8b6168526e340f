/*
 * Holds the loading step's outputs: either the user went back, or the details arrived.
 */
package com.squareup.balance.activity.ui.detail.noho.loading

import com.squareup.balance.activity.data.v1.BalanceActivityDetails

internal sealed class BalanceActivityDetailsLoadingResult {
  object Back : BalanceActivityDetailsLoadingResult()
  /**
   * Carries the fetched details onward.
   */
  data class DataLoaded(
    val balanceActivityDetails: BalanceActivityDetails
  ) : BalanceActivityDetailsLoadingResult()
}
