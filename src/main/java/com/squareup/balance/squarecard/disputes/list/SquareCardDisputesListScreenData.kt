/*
 * What the list screen displays: the selected tab's dispute type and the current list result.
 */
package com.squareup.balance.squarecard.disputes.list

import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType

data class SquareCardDisputesListScreenData(
  val selectedTab: SquareCardDisputeType,
  val disputesListResult: UiDisputesListResult
)
