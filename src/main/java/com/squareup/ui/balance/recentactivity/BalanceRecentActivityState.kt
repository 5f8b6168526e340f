/*
 * Holds the same load state and optional content the screen carries; internal limits it to this
 * module.
 */
package com.squareup.ui.balance.recentactivity

import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivity
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityState

internal data class BalanceRecentActivityState(
  val recentActivityState: RecentActivityState,
  val recentActivity: RecentActivity?,
)
