/*
 * Makes an item row's whole ConstraintLayout clickable, reporting the row's item to the callback
 * through a debounced ItemRowClickListener.
 */
package com.squareup.ui.orderhub.order.detail

import androidx.constraintlayout.widget.ConstraintLayout

internal class ItemRowCustomView(
  private val onClickListener: (FulfillmentItemSection.Item) -> Unit,
  private val item: FulfillmentItemSection.Item
) : (ConstraintLayout) -> Unit {
  override fun invoke(
    constraintLayout: ConstraintLayout
  ) {
    constraintLayout.apply {
      setOnClickListener(ItemRowClickListener(onClickListener, item))
    }
  }
}
