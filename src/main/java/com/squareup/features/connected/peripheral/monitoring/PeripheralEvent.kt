package com.squareup.features.connected.peripheral.monitoring

import com.squareup.ui.model.resources.TextModel

/**
 * The latest state of one device ([key]) of a [category]: how urgent it is and the message the
 * message bar may show for it.
 */
interface PeripheralEvent {
  val category: EventCategory
  val key: String
  val priority: EventPriority
  val message: TextModel<CharSequence>?
  val properties: List<PeripheralEventProperty>
}
