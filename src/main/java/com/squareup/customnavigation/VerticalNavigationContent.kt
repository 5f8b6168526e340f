/*
 * Chooses the screen body from the rendering: a loading placeholder while loading, otherwise a
 * narrow or a wide layout.
 */
package com.squareup.customnavigation

import com.squareup.mosaic.components.horizontalHairline
import com.squareup.ui.blueprint.VerticalBlock

internal fun verticalNavigationContent(
  rendering: CustomNavigationScreen,
  isNarrowScreen: Boolean
): VerticalBlock<Unit>.() -> Unit = {
  if (rendering.isLoading) {
    extend(loadingPlaceholder())
  } else {
    // The narrow layout adds only its body and the optional toast, with no header, heading,
    // hairline or bottom bar.
    if (isNarrowScreen) {
      extend(narrowNavigationBody(rendering, isNarrowScreen))
      if (rendering.showNavBarFullToast) {
        showNavBarFullToast(rendering)
      }
    } else {
      // Default navigation header on top of the view
      navigationHeader(rendering, false)
      heading(rendering)
      extend(wideNavigationBody(rendering, isNarrowScreen))
      // In both layouts the toast comes right after the body, so it sits above the hairline and
      // bottom bar here.
      if (rendering.showNavBarFullToast) {
        showNavBarFullToast(rendering)
      }
      // The hairline separates the body and the optional toast from the bottom navigation bar.
      horizontalHairline()
      bottomNavBar(rendering, isNarrowScreen)
    }
  }
}
