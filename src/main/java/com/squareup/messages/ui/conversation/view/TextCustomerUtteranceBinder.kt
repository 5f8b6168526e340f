/*
 * Binds a plain-text customer message. On each bind it refreshes the timestamp, the customer
 * avatar (loaded through the factory's Picasso) and the message text from the row.
 */
package com.squareup.messages.ui.conversation.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow.TextCustomerUtteranceRow
import com.squareup.noho.NohoLabel

internal class TextCustomerUtteranceBinder(
  private val timestamp: NohoLabel,
  private val customerCircle: ConstraintLayout,
  private val factory: UtteranceListRecyclerFactory,
  private val textContent: NohoLabel
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // An item of any other type makes this cast throw ClassCastException.
    item as TextCustomerUtteranceRow
    timestamp.updateWith(item.timestamp)
    customerCircle.updateCustomerAvatar(
        item.customerAvatar,
        item.medium,
        factory.picasso
    )
    textContent.updateTextContentWith(item)
  }
}
