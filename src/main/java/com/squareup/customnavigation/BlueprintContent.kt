/*
 * Wraps the blueprint UI model's content in an inset and passes that inset to InsetContent,
 * forwarding the screen and narrow-screen flag unchanged.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext

internal class BlueprintContent(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (BlueprintUiModel<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  override fun invoke(blueprintUiModel: BlueprintUiModel<MosaicUpdateContext.MosaicItemParams>) {
    // A new InsetContent is built on each invocation and applied at once to the inset block
    // receiver.
    blueprintUiModel.inset { InsetContent(screen, isNarrowScreen)(this) }
  }
}
