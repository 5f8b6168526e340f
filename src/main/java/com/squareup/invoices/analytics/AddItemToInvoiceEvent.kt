/*
 * Logs an "Invoices: Add Item" action event carrying an item id; the companion holds fixed ids and
 * prebuilt shared instances for custom-amount and discount additions.
 */
package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

data class AddItemToInvoiceEvent(val itemId: String) : EventStreamEvent(EventStream.Name.ACTION, "Invoices: Add Item") {

  companion object Events {

    const val NO_ITEM_ID = "No Item ID"

    private const val CUSTOM_AMOUNT_EVENT_ID = "Custom Amount"
    @JvmField val ADD_EDIT_CUSTOM_AMOUNT_EVENT = AddItemToInvoiceEvent(CUSTOM_AMOUNT_EVENT_ID)
    private const val DISCOUNT_EVENT_ID = "Discount"
    @JvmField val ADD_DISCOUNT_EVENT = AddItemToInvoiceEvent(DISCOUNT_EVENT_ID)
  }
}
