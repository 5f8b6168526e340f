/*
 * Forms the outermost layer of an applet row. It sets the custom nav horizontal gutter as the
 * block's horizontal inset and nests the vertical block that holds the row's content.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.mosaic.core.dimen

internal class AppletRowInsetBlock(
  private val item: CustomNavUIRow.CustomNavItemRow,
  private val extendHorizontal: Boolean,
  private val marketStylesheet: MarketStylesheet
) : (InsetBlock<Unit>) -> Unit {
  override fun invoke(insetBlock: InsetBlock<Unit>) {
    insetBlock.horizontalInset = insetBlock.dimen(R.dimen.custom_nav_horizontal_gutter)
    // extendHorizontal is passed down unchanged to AppletRowHorizontalBlock, where it decides how
    // the label is laid out.
    insetBlock.vertical(AppletRowVerticalBlock(item, extendHorizontal, marketStylesheet))
  }
}
