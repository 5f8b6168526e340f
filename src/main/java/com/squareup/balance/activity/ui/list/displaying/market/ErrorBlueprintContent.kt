/*
 * Configures the error state's blueprint with extendVertically off, then hands its inset block to
 * ErrorInsetContent, the first step of the nested layout that ends in a retry button.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel

internal class ErrorBlueprintContent(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<@JvmSuppressWildcards BlueprintUiModel<Unit>, Unit> {
  override fun invoke(model: BlueprintUiModel<Unit>) = model.run {
    extendVertically = false
    inset { ErrorInsetContent(factory).invoke(this) }
  }
}
