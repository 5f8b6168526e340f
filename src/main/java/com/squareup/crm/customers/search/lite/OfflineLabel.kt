/*
 * Fills a MarketLabel model with the localized offline message, styled like EmptyResultsLabel as a
 * PARAGRAPH_30 label in the text20 color inside the given inset.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.mosaic.core.string

/** [MarketLabel] displaying the offline message in the main content body. */
internal class OfflineLabel(
  private val inset: InsetBlock<LinearBlock.Params>,
  private val stylesheet: MarketStylesheet
) : (MarketLabel.Model<MosaicItemParams>) -> Unit {
  override fun invoke(label: MarketLabel.Model<MosaicItemParams>) {
    label.style =
        inset.labelStyle(type = MarketLabelType.PARAGRAPH_30).copy(colors = MarketStateColors(stylesheet.colors.text20))
    // The text is read through the label model from the lite_contact_search_offline resource, so
    // no message is passed in and the screen state is never read.
    label.text = label.string(R.string.lite_contact_search_offline)
  }
}
