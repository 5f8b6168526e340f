/*
 * Stacks a message row's content vertically: 16 units of spacing, then one label, then 32 units of
 * spacing. The row's click action decides which label config builds the label.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.mosaic.core.dimen

internal class MessageRowVerticalConfig(
  private val messageRow: UiBalanceActivity.MessageRow,
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<VerticalBlock<Unit>, Unit> {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    // Read once from the block and shared by whichever label branch runs.
    val stylesheet = vertical.marketStylesheet()
    vertical.spacing(vertical.dimen(R.dimen.unified_activity_detail_spacing_16))
    // Only OpenTransferReports uses MessageRowLabel, which also receives the factory. Every other
    // click action falls through to the plain MessageRowLabelConfig.
    when (messageRow.clickAction) {
      UiBalanceActivity.MessageRow.ClickAction.OpenTransferReports -> {
        vertical.marketLabel(
            init = MessageRowLabel(messageRow, stylesheet, factory)
        )
      }
      else -> {
        vertical.marketLabel(
            init = MessageRowLabelConfig(messageRow, stylesheet)
        )
      }
    }
    // The spacing after the label is twice the 16 units placed before it.
    vertical.spacing(vertical.dimen(R.dimen.unified_activity_detail_spacing_32))
  }
}
