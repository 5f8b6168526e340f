package com.squareup.customnavigation

import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.dp

/**
 * Lays out a spaced label followed by a vertical block for a blank applet row.
 */
internal object BlankAppletRowContent : (HorizontalBlock<Unit>) -> Unit {
  override fun invoke(horizontalBlock: HorizontalBlock<Unit>) = with(horizontalBlock) {
    // A fixed 174dp gap comes first, then the label, then the stacked container, in that order.
    spacing(174.dp)

    marketLabel { BlankAppletRowLabel(this) }

    vertical {
      container(BlankAppletRowStack)
    }
  }
}
