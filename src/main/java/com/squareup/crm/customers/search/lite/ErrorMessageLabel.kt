/*
 * Shows the screen's error message as a HEADING_30 label in the text10 color, a different type and
 * color from the PARAGRAPH_30, text20 styling of the sibling labels.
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

/** [MarketLabel] displaying the message of [LiteContactSearchScreen.Content.ErrorMessage]. */
internal class ErrorMessageLabel(
  private val inset: InsetBlock<LinearBlock.Params>,
  private val stylesheet: MarketStylesheet,
  private val screen: LiteContactSearchScreen
) : (MarketLabel.Model<MosaicItemParams>) -> Unit {
  override fun invoke(label: MarketLabel.Model<MosaicItemParams>) {
    // The style comes from the same inset as the paragraph labels, with only the colors swapped.
    label.style =
        inset.labelStyle(type = MarketLabelType.HEADING_30).copy(colors = MarketStateColors(stylesheet.colors.text10))
    // Precondition: screen.content must be ErrorMessage when invoke runs, because this unchecked
    // cast throws ClassCastException for any other content.
    label.text = (screen.content as LiteContactSearchScreen.Content.ErrorMessage).message
  }
}
