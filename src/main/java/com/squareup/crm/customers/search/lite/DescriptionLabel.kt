/*
 * Styles a MarketLabel model as a PARAGRAPH_30 label inside the given InsetBlock, colored with the
 * stylesheet's text20 color, and sets its text to a TextModel the caller passes in.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.model.resources.TextModel

/** [MarketLabel] displaying the given description in the main content body. */
internal class DescriptionLabel(
  private val inset: InsetBlock<LinearBlock.Params>,
  private val stylesheet: MarketStylesheet,
  private val description: TextModel<String>
) : (MarketLabel.Model<MosaicItemParams>) -> Unit {
  override fun invoke(label: MarketLabel.Model<MosaicItemParams>) {
    // The style is built from the inset's label style, so spacing follows the enclosing block, and
    // copy replaces only the colors.
    label.style =
        inset.labelStyle(type = MarketLabelType.PARAGRAPH_30).copy(colors = MarketStateColors(stylesheet.colors.text20))
    label.text = description
  }
}
