/*
 * Registers three row renderers on a Recycler config, one for each CustomNavUIRow subtype. Item
 * rows are drawn by CustomNavItemModel. Subtitle and header rows both draw a market label showing
 * the row's name, with padding and a fixed view id. Header rows also take their text style and
 * color from the stylesheet.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey

internal object CustomNavRecyclerConfig : (Recycler.Config<CustomNavUIRow>) -> Unit {
  override fun invoke(config: Recycler.Config<CustomNavUIRow>) {
    config.mosaicRow<CustomNavUIRow, CustomNavUIRow.CustomNavItemRow> {
      model(CustomNavItemModel())
    }

    config.mosaicRow<CustomNavUIRow, CustomNavUIRow.SubTitleItemRow> {
      model { _, dataItem ->
        marketLabel {
          setText(dataItem.name)
          custom {
            // Left and top padding both use header_vertical_inset, while right and bottom stay at
            // zero.
            setPadding(
                resources.getDimensionPixelOffset(R.dimen.header_vertical_inset),
                resources.getDimensionPixelOffset(R.dimen.header_vertical_inset),
                0, 0
            )
          }
          // Every subtitle row gets this same view id.
          id = R.id.custom_nav_subtitle_row_item
        }
      }
    }

    config.mosaicRow<CustomNavUIRow, CustomNavUIRow.HeaderItemRow> {
      model { _, dataItem ->
        val stylesheet = locals[marketContextKey].stylesheet<MarketStylesheet>()
        marketLabel {
          setText(dataItem.name)
          // Pairs the HEADING_10 text style with the text10 color, wrapped as state colors.
          style = MarketLabelStyle(
              stylesheet
                  .textStyles[MarketLabelType.HEADING_10]
                  .textStyle,
              MarketStateColors(
                  stylesheet
                      .colors
                      .text10
              )
          )
          custom {
            // Header rows use the horizontal gutter for left padding instead of the subtitle
            // inset.
            setPadding(
                resources.getDimensionPixelOffset(R.dimen.custom_nav_horizontal_gutter),
                resources.getDimensionPixelOffset(R.dimen.custom_nav_header_row_padding_top),
                0, 0
            )
          }
          id = R.id.custom_nav_header_row_item
        }
      }
    }
  }
}
