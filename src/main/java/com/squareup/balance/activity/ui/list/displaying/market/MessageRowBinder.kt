/*
 * Binds a message item by casting it to MessageRow and passing layout to MessageRowBlueprintConfig
 * along with the factory.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.UiModelContext

internal class MessageRowBinder(
  private val factory: DisplayActivitiesListChildMarketViewFactory,
) : (UiModelContext<Unit>, Int, Any) -> Unit {
  override fun invoke(
    model: UiModelContext<Unit>,
    indexInAdapter: Int,
    dataItem: Any
  ) {
    // An item that is not a MessageRow makes this cast throw a ClassCastException.
    val row = dataItem as UiBalanceActivity.MessageRow
    model.blueprint {
      MessageRowBlueprintConfig(row, factory).invoke(this)
    }
  }
}
