/*
 * Sets up the error state's retry button with the balance_activity_retry label and a
 * RetryClickAction. That action asks the factory's current screen to refresh and does nothing if
 * no screen has been set.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.model.resources.ResourceString

internal class RetryButtonInit(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<MarketButton.Model<MosaicItemParams>, Unit> {
  override fun invoke(
    model: MarketButton.Model<MosaicItemParams>
  ) = model.run {
    label = ResourceString(R.string.balance_activity_retry)
    onClick = RetryClickAction(factory)
  }
}
