/*
 * An action event named "Estimates: Add Item" that carries an item id. The companion holds two
 * prebuilt instances whose id is a fixed label instead of an item id, one for custom amounts and
 * one for discounts.
 */
package com.squareup.estimates.edit

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

data class AddItemToEstimateEvent(val itemId: String) :
    EventStreamEvent(EventStream.Name.ACTION, "Estimates: Add Item") {

  companion object {

    private const val CUSTOM_AMOUNT_EVENT_ID = "Custom Amount"

    val ADD_EDIT_CUSTOM_AMOUNT_EVENT = AddItemToEstimateEvent(CUSTOM_AMOUNT_EVENT_ID)

    private const val DISCOUNT_EVENT_ID = "Discount"

    val ADD_DISCOUNT_EVENT = AddItemToEstimateEvent(DISCOUNT_EVENT_ID)
  }
}
