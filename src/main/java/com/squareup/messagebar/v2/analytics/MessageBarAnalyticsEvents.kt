/*
 * Defines the message bar's event-stream events. Both are sent under the event name "Hardware",
 * each with its own event value. Detail is the payload type held in each event's parameter map.
 */
package com.squareup.messagebar.v2.analytics

import com.squareup.eventstream.v1.EventStreamEvent

sealed class MessageBarAnalyticsEvents(eventName: String) : EventStreamEvent(
    es1EventName = "Hardware",
    es1EventValue = eventName
) {

  internal data class OnUpdate(
    val parameters: Map<String, Detail>
  ) : MessageBarAnalyticsEvents(eventName = "CPM Status Bar Updated")

  /**
   * Holds the same parameters as OnUpdate, plus the label of the destination the tap opened.
   */
  internal data class OnTap(
    val parameters: Map<String, Detail>,
    val action: String
  ) : MessageBarAnalyticsEvents(eventName = "CPM Status Bar Tapped")

  /**
   * Detail is sealed, so a map value is either a StatusBarDetail or a HardwareDetail.
   */
  internal sealed class Detail {

    /**
     * Fields that can be null here are left null by the conversion code, except
     * center_display_message.
     */
    data class StatusBarDetail(
      val left_display_message: String?,
      val center_display_message: String?,
      val right_display_message: String?,
      val color: String,
      val warning_level: String,
      val cpm_position: String?
    ) : Detail()

    data class HardwareDetail(
      val message: String,
      val priority: String,
      val coalesceable: Boolean,
      val count: Int,
      val devices: List<String>
    ) : Detail()

  }
}
