/*
 * Carries one full rendering of the balance overview: action-bar state, a child rendering for each
 * view stub, and callbacks for back, the up button and swipe-refresh.
 */
package com.squareup.ui.balance

import com.squareup.noho.Badge
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionRendering
import com.squareup.ui.balance.header.BalanceHeaderScreen
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen
import com.squareup.ui.balance.section.BalanceSectionScreen
import com.squareup.ui.balance.upsell.BalanceSquareCardUpsellScreen
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * badge is read only when hasDrawerButton is true, and null hides the left badge. Equality as a
 * data class also compares the three callback lambdas.
 */
data class BalanceOverviewScreen(
  val badge: Badge?,
  val hasDrawerButton: Boolean,
  val balanceHeaderScreen: BalanceHeaderScreen,
  val balanceSquareCardUpsellScreen: BalanceSquareCardUpsellScreen,
  val balanceRecentActivityScreen: BalanceRecentActivityScreen,
  val balanceSectionScreen: BalanceSectionScreen,
  val accountAndRoutingSectionRendering: AccountAndRoutingSectionRendering,
  val onBack: () -> Unit,
  val onUpButtonClicked: () -> Unit,
  val onSwipeRefresh: () -> Unit
) : LayerRendering
