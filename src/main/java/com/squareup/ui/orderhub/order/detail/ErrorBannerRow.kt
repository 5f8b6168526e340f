/*
 * Fills an error banner's row block with a dismiss label, but only when the error is dismissable;
 * other errors add nothing to the block.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.row.MarketRowBlock
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ErrorBannerRow(
  private val error: OrderDetailError,
  private val styleHelper: OrderManagerStyleHelper
) : Function1<MarketRowBlock<*>, Unit> {

  override fun invoke(rowBlock: MarketRowBlock<*>) {
    rowBlock.apply {
      // This Yes check is what lets ErrorDismissClickListener cast to Yes for clicks on this
      // label.
      if (error.dismissable is OrderDetailError.Dismissable.Yes) {
        marketLabel(
            style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.EMPHASIS_30)),
            content = ErrorDismissLabel(error)
        )
      }
    }
  }
}
