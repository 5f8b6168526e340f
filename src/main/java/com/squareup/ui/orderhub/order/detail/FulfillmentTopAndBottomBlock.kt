/*
 * Fills a Market row's top and bottom slots with labels: the top slot gets a RowTopBlock and the
 * bottom slot a RowBottomBlock. Each block is built from the shared label style plus its own text
 * model and optional click callback.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.row.MarketRowTopAndBottomBlock
import com.squareup.ui.model.resources.TextModel

internal class FulfillmentTopAndBottomBlock(
  private val commonLabelStyle: MarketLabelStyle,
  private val rowTopValueClick: (() -> Unit)?,
  rowTopValueModel: TextModel<CharSequence>,
  private val rowBottomValueClick: (() -> Unit)?,
  rowBottomValueModel: TextModel<CharSequence>
) : (MarketRowTopAndBottomBlock<*>) -> Unit {
  private val rowTopValue = rowTopValueModel
  private val rowBottomValue = rowBottomValueModel

  /**
   * Builds new block objects on every call, so each pass hands the row the text and callbacks
   * stored in this instance.
   */
  override fun invoke(topAndBottom: MarketRowTopAndBottomBlock<*>) {
    topAndBottom.top(RowTopBlock(commonLabelStyle, rowTopValueClick, rowTopValue))
    topAndBottom.bottom(RowBottomBlock(commonLabelStyle, rowBottomValueClick, rowBottomValue))
  }
}
