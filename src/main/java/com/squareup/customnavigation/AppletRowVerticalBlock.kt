/*
 * Stacks an applet row vertically: 16dp of space, the horizontal icon-and-label row and another
 * 16dp. A hairline divider may follow underneath.
 */
package com.squareup.customnavigation

import com.squareup.mosaic.components.horizontalHairline
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.dp

internal class AppletRowVerticalBlock(
  private val item: CustomNavUIRow.CustomNavItemRow,
  private val extendHorizontal: Boolean,
  private val marketStylesheet: MarketStylesheet
) : (VerticalBlock<Unit>) -> Unit {
  override fun invoke(verticalBlock: VerticalBlock<Unit>) {
    verticalBlock.spacing(16.dp)
    verticalBlock.horizontal(AppletRowHorizontalBlock(extendHorizontal, item, marketStylesheet))
    verticalBlock.spacing(16.dp)
    // The divider is drawn only on narrow screens, and only when the item asks for one.
    if (item.isNarrowScreen && item.includeDivider) {
      verticalBlock.horizontalHairline()
    }
  }
}
