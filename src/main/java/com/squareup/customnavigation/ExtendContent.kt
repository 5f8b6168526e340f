/*
 * Turns a linear-block context into a blueprint whose content is BlueprintContent, carrying the
 * screen and narrow-screen flag into that layout.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.blueprint

internal class ExtendContent(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (BlueprintContext<LinearBlock.Params>) -> Unit {

  override fun invoke(extendContent: BlueprintContext<LinearBlock.Params>) {
    extendContent.blueprint(content = BlueprintContent(screen, isNarrowScreen))
  }
}
