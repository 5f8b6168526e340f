/*
 * Configures the error view's retry button as a tertiary-rank button labeled with the shared retry
 * string. R here is the common strings resource class, not this module's own R. The click handler
 * is the onRetry callback from the ErrorMessage content, so a tap goes straight to that callback.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.common.strings.R
import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.mosaic.core.string

internal class RetryButtonLambda(
  private val inset: InsetBlock<LinearBlock.Params>,
  private val screen: LiteContactSearchScreen
) : Function1<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(marketButton: MarketButton.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketButton.style = inset.buttonStyle(Button.Rank.TERTIARY)
    marketButton.label = marketButton.string(R.string.retry)
    // ErrorMessageVerticalLambda adds this button only when retryable is true.
    marketButton.onClick = (screen.content as Content.ErrorMessage).onRetry
  }
}
