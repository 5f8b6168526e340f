/*
 * Adds the factory's spacer model to a blueprint context. Its body matches
 * TrailingTextHorizontalSpacerConfig.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock

internal class TrailingTextSpacerConfig(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<BlueprintContext<LinearBlock.Params>, Unit> {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    with(factory) { extend.spacerModel() }
  }

}
