package com.squareup.quickamounts.ui

/**
 * A list of [UiQuickAmount]s to be displayed in the QuickAmountsView
 */
data class QuickAmountsScreenData(
  val amounts: List<UiQuickAmount>
)
