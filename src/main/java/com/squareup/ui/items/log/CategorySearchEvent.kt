package com.squareup.ui.items.log

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Use this for category searches while using the Items applet.
 *
 * @param query_text What the user types in search to get to that category faster.
 */
class CategorySearchEvent(val query_text: String) : EventStreamEvent(
    EventStream.Name.ACTION,
    "Items Applet: Search for Category"
)
