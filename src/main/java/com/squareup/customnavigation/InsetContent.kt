/*
 * Applies the header horizontal inset to the inset block and fills it with a Market header
 * container built by MarketHeaderContainerContent.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.mosaic.core.dimen

internal class InsetContent(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (InsetBlock<Unit>) -> Unit {

  override fun invoke(insetBlock: InsetBlock<Unit>) {
    // Only the horizontal inset is set here; the vertical inset keeps whatever value the block
    // already holds.
    insetBlock.horizontalInset = insetBlock.dimen(R.dimen.custom_nav_header_horizontal_inset)
    insetBlock.marketHeaderContainer(model = MarketHeaderContainerContent(screen, isNarrowScreen))
  }
}
