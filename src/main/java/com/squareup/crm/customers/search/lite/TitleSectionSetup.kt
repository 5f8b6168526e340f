/*
 * Fills the extended middle of the header row, after the close button and before the optional add
 * button, with the centered title block that CenterBlockSetup builds.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle

internal class TitleSectionSetup(
    private val headerStyle: MarketHeaderStyle,
    private val screen: LiteContactSearchScreen
) : (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    extend.center(
        block = CenterBlockSetup(
            headerStyle,
            screen
        )
    )
  }
}
