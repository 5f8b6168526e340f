package com.squareup.ui.market.ui.mosaic.row

import com.squareup.ui.market.core.theme.styles.MarketRowBlockStyle
import com.squareup.ui.market.ui.drawables.BorderDrawableModel
import com.squareup.ui.market.ui.drawables.outset
import com.squareup.ui.market.ui.extensions.toColorModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.drawables.BorderDrawable

/**
 * This is a utility that will provide gap padding between list items and the border
 * and apply the correctly styled bottom border.
 */
private class BackgroundBorderBlock(
  private val style: MarketRowBlockStyle
) : (BorderDrawableModel) -> Unit {
  override fun invoke(border: BorderDrawableModel) {
    border.apply {
      color = style.dividerColor.toColorModel()
      // Only the bottom edge is drawn, so each row shows a single divider line below it.
      edges = setOf(BorderDrawable.Edge.BOTTOM)
      thickness = style.dividerSize
      // The outset uses the horizontal outset padding and 0.dp, and the row background is drawn by
      // the wrapped shape block.
      outset(
        FourDimenModel.of(
            style.horizontalOutsetPadding,
            0.dp
          ),
          BackgroundShapeBlock(
            background = style.background
          )
        )
    }
  }
}
