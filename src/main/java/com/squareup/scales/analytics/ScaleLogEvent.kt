/*
 * Builds the analytics records sent to the SCALE event stream, named by a ScaleEventValue's
 * string. The base class copies the scale's name, manufacturer and connection type, and subclasses
 * add details taken from a ScaleEvent.
 */
package com.squareup.scales.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.scales.ScaleEvent
import com.squareup.scales.ScaleTracker
import java.math.BigDecimal

/**
 * Events logged to Analytics based on interactions with peripheral scale, distinct
 * from events tracking business logic.
 */
public sealed class ScaleLogEvent constructor(
  eventValue: ScaleEventValue,
  scale: ScaleTracker.HardwareScale?
) : EventStreamEvent(
  EventStream.Name.SCALE,
  eventValue.value
) {
  /**
   * A null scale leaves all three fields as empty strings rather than null.
   */
  public val model_name: String = scale?.deviceName ?: ""
  public val manufacturer: String = scale?.manufacturer?.name ?: ""
  public val connection_type: String = scale?.connectionType?.name ?: ""

  public class ScaleConnectionLogEvent(
    eventValue: ScaleEventValue,
    scale: ScaleTracker.HardwareScale?
  ) : ScaleLogEvent(eventValue, scale)

  public class ScaleStableReadingLogEvent(
    eventValue: ScaleEventValue,
    event: ScaleEvent.StableReadingEvent
  ) : ScaleLogEvent(eventValue, event.hardwareScale) {
    public val unit_selected: String = event.unitOfMeasurement.name
    /**
     * toPlainString writes the weight without an exponent.
     */
    public val weight_recorded: String = BigDecimal.valueOf(event.weight).toPlainString()
    public val net_or_gross: String = event.netOrGross.name
  }

  public class ScaleErrorReadingLogEvent(
    eventValue: ScaleEventValue,
    event: ScaleEvent.NoReadingEvent
  ) : ScaleLogEvent(eventValue, event.hardwareScale) {
    /**
     * The failure reason is logged as the name of the reading's status.
     */
    public val description: String = event.status.name
  }
}
