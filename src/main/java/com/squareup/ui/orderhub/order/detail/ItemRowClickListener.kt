/*
 * Forwards a click on an item row to the callback, passing the item captured at construction; the
 * debounced base class receives the click.
 */
package com.squareup.ui.orderhub.order.detail

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

class ItemRowClickListener(
  private val onClickListener: (FulfillmentItemSection.Item) -> Unit,
  private val item: FulfillmentItemSection.Item
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    onClickListener(item)
  }
}
