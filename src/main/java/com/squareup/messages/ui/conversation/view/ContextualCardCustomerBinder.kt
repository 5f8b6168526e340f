/*
 * Fills a customer contextual-card row with the timestamp, the card model taken from the row, and
 * the customer avatar loaded through the factory's Picasso.
 */
package com.squareup.messages.ui.conversation.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow.ContextualCardCustomerRow
import com.squareup.noho.NohoLabel

/**
 * Binder for [ContextualCardCustomerRow] rows.
 */
internal class ContextualCardCustomerBinder(
  private val timestamp: NohoLabel,
  private val container: UtteranceCardView,
  private val customerCircle: ConstraintLayout,
  private val factory: UtteranceListRecyclerFactory
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // An item of any other type makes this cast throw ClassCastException.
    item as ContextualCardCustomerRow
    timestamp.updateWith(item.timestamp)
    container.setContextualCardModel(item)
    // The avatar, the medium and the factory's Picasso instance are passed to the avatar helper
    // together.
    customerCircle.updateCustomerAvatar(
        item.customerAvatar,
        item.medium,
        factory.picasso
    )
  }
}
