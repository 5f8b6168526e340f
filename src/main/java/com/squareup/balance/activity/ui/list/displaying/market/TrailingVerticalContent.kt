/*
 * Stacks two horizontal rows in the trailing vertical block. The first is the top label row from
 * TrailingTextHorizontalConfig, and the second is the running balance row, which shows no balance
 * label when runningBalance is null.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.TextModel

internal fun TrailingVerticalContent(
  factory: DisplayActivitiesListChildMarketViewFactory,
  topLabel: TextModel<CharSequence>,
  stylesheet: MarketStylesheet,
  runningBalance: CharSequence?
): VerticalBlock<Unit>.() -> Unit =  {
  horizontal(TrailingTextHorizontalConfig(factory, topLabel, stylesheet))
  horizontal(TrailingRunningBalanceRow(runningBalance, factory, stylesheet))
}
