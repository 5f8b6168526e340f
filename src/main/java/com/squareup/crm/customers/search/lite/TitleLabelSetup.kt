/*
 * Configures the header title label that CenterBlockSetup places, taking its text from the
 * screen's title.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.MarketLabel

internal class TitleLabelSetup(
    private val headerStyle: MarketHeaderStyle,
    private val screen: LiteContactSearchScreen
) : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketLabel.id = R.id.lite_contact_search_title
    // The style is built from the header style's text style and color, which
    // LiteContactSearchScreen takes from header30.
    marketLabel.style = MarketLabelStyle(
        headerStyle.textStyle,
        headerStyle.textColor
    )
    marketLabel.text = screen.title
    // A long title stays on one line and is cut off at its end.
    marketLabel.maxLines = 1
    marketLabel.truncating = MarketLabel.TruncatingMode.END
  }
}
