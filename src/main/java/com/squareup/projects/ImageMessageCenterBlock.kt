/*
 * Works as a function value over a CenterBlock. When invoked, it adds one vertical column to that
 * block. The column is filled from the three resource IDs and the stylesheet given at
 * construction.
 */
package com.squareup.projects

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string

/** Displays a centered image with a header and subtext below it, stacked vertically. */
private class ImageMessageCenterBlock(
  private val stylesheet: MarketStylesheet,
  private val imageRes: Int,
  private val headerRes: Int,
  private val subtextRes: Int
) : (CenterBlock<*>) -> Unit {
  override fun invoke(center: CenterBlock<*>) {
    center.vertical {
      val image = ImageUiModel(createParams())
      // The image model is built from the column's own params and gets its drawable before it is
      // added, so it is laid out like the labels.
      image.simple(imageRes)
      add(image)

      // The larger gap (spacing400) separates the image from the text. The smaller spacing100
      // below separates the header from the subtext.
      spacing(stylesheet.spacings.spacing400)

      // Each label copies its stylesheet text style only to change the alignment to centre. The
      // rest of that type's styling is kept.
      marketLabel {
        text = string(headerRes)
        style = stylesheet.textStyles[MarketLabelType.HEADING_20]
            .copy(textAlignment = MarketTextAlignment.Center)
      }

      spacing(stylesheet.spacings.spacing100)

      marketLabel {
        text = string(subtextRes)
        style = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20]
            .copy(textAlignment = MarketTextAlignment.Center)
      }
    }
  }
}
