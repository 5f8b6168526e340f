/*
 * Adds one vertical block to a blueprint and fills it through CustomizeButtonRowVertical, passing
 * the screen on for the button's tap action.
 */
package com.squareup.moreappletworkflow

import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel

internal class CustomizeButtonRowBlueprint(
  private val screen: MoreAppletScreen
) : (@JvmSuppressWildcards BlueprintUiModel<*>) -> Unit {
  override fun invoke(blueprint: BlueprintUiModel<*>) {
    blueprint.vertical(CustomizeButtonRowVertical(screen))
  }
}
