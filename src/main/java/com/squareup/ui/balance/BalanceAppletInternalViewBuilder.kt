package com.squareup.ui.balance

import com.squareup.container.inversion.OverviewDetailLayoutRunner
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionLayoutRunner
import com.squareup.ui.balance.header.BalanceHeaderLayoutRunner
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityLayoutRunner
import com.squareup.ui.balance.section.BalanceSectionLayoutRunner
import com.squareup.ui.balance.upsell.BalanceSquareCardUpsellLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder

/**
 * Wraps the view factories of the layout runners used by the balance applet.
 */
internal object BalanceAppletInternalViewBuilder : BasePosViewBuilder(
  OverviewDetailLayoutRunner,
  BalanceOverviewLayoutRunner,
  BalanceHeaderLayoutRunner,
  BalanceSquareCardUpsellLayoutRunner,
  BalanceRecentActivityLayoutRunner,
  BalanceSectionLayoutRunner,
  AccountAndRoutingSectionLayoutRunner,
)
