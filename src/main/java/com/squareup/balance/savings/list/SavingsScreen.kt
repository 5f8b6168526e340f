package com.squareup.balance.savings.list

import androidx.annotation.StringRes
import com.squareup.workflow.pos.legacy.LayerRendering

/** Displays a list of savings accounts */
data class SavingsScreen(
  val savingsRows: List<UiSavings>,

  /** Text shown at the bottom of the list. */
  @StringRes val footerResId: Int,
  val onBack: () -> Unit,

  /** Opens the dashboard. */
  val onViewDashboard: (String) -> Unit
) : LayerRendering
