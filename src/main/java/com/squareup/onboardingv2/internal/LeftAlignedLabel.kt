/*
 * Adds exactly one market label to the blueprint context that invokes it, passing no arguments to
 * the label builder.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.ui.mosaic.marketLabel

/** Adds a market label with default settings. */
internal object LeftAlignedLabel : (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) = with(extend) {
    marketLabel()
  }
}
