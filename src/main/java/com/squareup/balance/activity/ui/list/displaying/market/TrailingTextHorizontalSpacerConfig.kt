/*
 * Adds the factory's spacer model to a blueprint context. TrailingTextHorizontalConfig uses it to
 * fill the space ahead of its label.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock

internal class TrailingTextHorizontalSpacerConfig(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<BlueprintContext<LinearBlock.Params>, Unit> {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    // The with block puts spacerModel, a member extension of the factory, into scope for the
    // context.
    with(factory) { extend.spacerModel() }
  }

}
