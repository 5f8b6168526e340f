/*
 * Wraps a message row's content in an inset block with a fixed horizontal padding. It then hands
 * the row and factory to MessageRowVerticalConfig, which builds the stacked content inside that
 * padding.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen

internal class MessageRowInsetConfig(
  private val messageRow: UiBalanceActivity.MessageRow,
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<InsetBlock<Unit>, Unit> {
  override fun invoke(inset: InsetBlock<Unit>) {
    // Both the left and right padding come from the same 16 spacing resource used elsewhere in the
    // message row.
    inset.horizontalInset = inset.dimen(R.dimen.unified_activity_detail_spacing_16)
    inset.vertical(MessageRowVerticalConfig(messageRow, factory))
  }

}
