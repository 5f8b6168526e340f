/*
 * Stacks the error label above a retry button with 16 spacing between them. The stylesheet is read
 * once from the vertical block and passed to ErrorLabelStyler, while RetryButtonInit receives the
 * factory so a tap can trigger a refresh.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.mosaic.core.dimen

internal class ErrorVerticalContent(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<@JvmSuppressWildcards VerticalBlock<Unit>, Unit> {
  override fun invoke(vertical: VerticalBlock<Unit>) = vertical.run {
    val stylesheet = marketStylesheet()
    marketLabel { ErrorLabelStyler(stylesheet).invoke(this) }
    spacing(dimen(R.dimen.unified_activity_detail_spacing_16))
    marketButton { RetryButtonInit(factory).invoke(this) }
  }
}
