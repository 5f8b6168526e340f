/*
 * Defines event-stream scale events. Every subclass is logged under the SCALE name, with the text
 * of its PeripheralEventValue as the value. All of them copy the model, manufacturer and
 * connection type from the ScaleAnalytics. The stable-reading subclass adds unit, weight and
 * net/gross fields, and the error subclass adds a description.
 */
package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics.ScaleAnalytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

sealed class ScaleLogEvent(
  eventValue: PeripheralEventValue,
  scale: ScaleAnalytics
) : EventStreamEvent(
  name = EventStream.Name.SCALE,
  value = eventValue.value
) {

  /**
   * Read once at construction from the ScaleAnalytics passed in.
   */
  val model_name = scale.modelName
  val manufacturer = scale.manufacturerName
  val connection_type = scale.connectionType

  class ScaleConnectionLogEvent(
    eventValue: PeripheralEventValue,
    scale: ScaleAnalytics
  ) : ScaleLogEvent(
    eventValue = eventValue,
    scale = scale
  )

  class ScaleStableReadingLogEvent(
    eventValue: PeripheralEventValue,
    event: ScaleAnalytics
  ) : ScaleLogEvent(
    eventValue = eventValue,
    scale = event
  ) {
    /**
     * Taken from the same ScaleAnalytics that is passed to the base class as scale.
     */
    val unit_selected = event.unitSelected
    val weight_recorded = event.weightRecorded
    val net_or_gross = event.netOrGross
  }

  class ScaleErrorReadingLogEvent(
    eventValue: PeripheralEventValue,
    event: ScaleAnalytics
  ) : ScaleLogEvent(
    eventValue = eventValue,
    scale = event
  ) {
    /**
     * Declared as a non-null String, unlike the other copied fields, whose types are inferred.
     */
    val description: String = event.description
  }
}
