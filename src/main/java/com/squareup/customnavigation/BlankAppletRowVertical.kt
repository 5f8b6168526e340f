/*
 * Builds a blank applet row as 32dp of vertical space followed by a Market label left empty by
 * BlankAppletRowVerticalLabel.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.dp

internal object BlankAppletRowVertical : (VerticalBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(verticalBlock: VerticalBlock<LinearBlock.Params>) {
    verticalBlock.spacing(32.dp)
    verticalBlock.marketLabel { BlankAppletRowVerticalLabel(this) }
  }
}
