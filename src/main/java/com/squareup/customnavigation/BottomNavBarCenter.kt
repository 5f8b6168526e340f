/*
 * Places the bottom navigation bar's rows in a horizontal block inside the center block,
 * forwarding the screen and narrow-screen flag to BottomNavBarRows.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.horizontal

internal class BottomNavBarCenter(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (CenterBlock<Unit>) -> Unit {

  override fun invoke(centerBlock: CenterBlock<Unit>) {
    with(centerBlock) {
      horizontal(BottomNavBarRows(screen, isNarrowScreen))
    }
  }
}
