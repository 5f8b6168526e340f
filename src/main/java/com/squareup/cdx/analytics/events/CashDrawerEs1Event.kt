package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics.CashDrawerAnalytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * A cash drawer action, logged under ACTION with the drawer's connection type, maker and model
 * read when the event is built.
 */
class CashDrawerEs1Event(
  eventValue: PeripheralEventValue,
  cashDrawer: CashDrawerAnalytics
) : EventStreamEvent(
  name = EventStream.Name.ACTION,
  value = eventValue.value
) {
  val connection_type: String = cashDrawer.connectionType
  val manufacturer: String = cashDrawer.manufacturerName
  val model_name: String = cashDrawer.modelName
}
