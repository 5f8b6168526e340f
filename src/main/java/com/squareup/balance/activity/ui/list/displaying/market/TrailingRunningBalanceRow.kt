/*
 * Builds the lower trailing row. It starts with the extend block from TrailingTextSpacerConfig,
 * and a Market label styled by TrailingBalanceLabel follows only when runningBalance is not null.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.FixedText

internal fun TrailingRunningBalanceRow(
  runningBalance: CharSequence?,
  factory: DisplayActivitiesListChildMarketViewFactory,
  stylesheet: MarketStylesheet
): HorizontalBlock<LinearBlock.Params>.() -> Unit =  Unit@{
  extend(TrailingTextSpacerConfig(factory))
  // With a null balance the row holds only the extend block, and no label is added.
  runningBalance?.let {
    val balanceLabel = TrailingBalanceLabel(
      FixedText(runningBalance),
      stylesheet
    )
    marketLabel { balanceLabel(this) }
  }
}
