/*
 * Lays out one applet row from left to right. The row holds the applet icon, an 18dp gap, the
 * label and a 16dp gap. Some rows then end with a trailing icon for the applet type.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.model.resources.dp

internal class AppletRowHorizontalBlock(
  private val extendHorizontal: Boolean,
  private val item: CustomNavUIRow.CustomNavItemRow,
  private val marketStylesheet: MarketStylesheet
) : (HorizontalBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(horizontalBlock: HorizontalBlock<LinearBlock.Params>) {
    horizontalBlock.image(AppletRowIconModel(item))
    horizontalBlock.spacing(18.dp)
    // When extendHorizontal is true, the label goes in an extended block with no width cap.
    // Otherwise it is added directly and capped at the applet max width.
    if (extendHorizontal) {
      horizontalBlock.extend(AppletRowExtendedLabel(item, marketStylesheet))
    } else {
      horizontalBlock.appletRowLabel(item, marketStylesheet, applyMaxWidth = true)
    }
    horizontalBlock.spacing(16.dp)
    // Fixed applets only show their type icon on narrow screens.
    if (item.isNarrowScreen || item.appletType != AppletType.FixedApplet) {
      // A null appletTypeIcon adds no trailing image, so the row ends with the 16dp gap.
      item.appletTypeIcon?.let { horizontalBlock.image(AppletRowIconResource(it)) }
    }
  }
}
