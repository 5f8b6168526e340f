/*
 * Builds the center block of the header's title section: TitleSectionSetup creates this class,
 * which passes the header style and screen on to TitleLabelSetup for the label.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.market.ui.mosaic.marketLabel

internal class CenterBlockSetup(
    private val headerStyle: MarketHeaderStyle,
    private val screen: LiteContactSearchScreen
) : (CenterBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(center: CenterBlock<LinearBlock.Params>) {
    center.marketLabel(
        content = TitleLabelSetup(
            headerStyle,
            screen
        )
    )
  }
}
