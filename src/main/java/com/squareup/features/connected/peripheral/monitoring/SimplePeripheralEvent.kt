package com.squareup.features.connected.peripheral.monitoring

import com.squareup.ui.model.resources.TextModel

/** A [PeripheralEvent] given field by field, for the monitors whose events carry no more. */
data class SimplePeripheralEvent(
  override val category: EventCategory,
  override val key: String,
  override val priority: EventPriority,
  override val message: TextModel<CharSequence>?,
  override val properties: List<PeripheralEventProperty> = emptyList()
) : PeripheralEvent
