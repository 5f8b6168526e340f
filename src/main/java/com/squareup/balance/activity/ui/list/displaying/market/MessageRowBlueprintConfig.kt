/*
 * Builds a message row's blueprint and passes the row and factory down a chain of configs: this
 * blueprint, then MessageRowInsetConfig, then MessageRowVerticalConfig, then a label config.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel

internal class MessageRowBlueprintConfig(
  private val messageRow: UiBalanceActivity.MessageRow,
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<BlueprintUiModel<Unit>, Unit> {
  override fun invoke(blueprint: BlueprintUiModel<Unit>) {
    // Set before the inset is added, so the row's vertical extension is fixed before any content
    // is placed.
    blueprint.extendVertically = false
    blueprint.inset(init = MessageRowInsetConfig(messageRow, factory))
  }
}
