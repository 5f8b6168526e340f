/*
 * Defines the action event logged when the user taps ahead a step; each singleton sends its
 * destination step name as next_step.
 */
package com.squareup.estimates.edit

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

internal sealed class TapNextStepEvent(
  @get:JvmName("getNext_step") val next_step: String
) : EventStreamEvent(EventStream.Name.ACTION, "Estimates: Tap to Next Step") {
  object TapToPackages : TapNextStepEvent("Packages")
  object TapToPreviewAndSendEvent : TapNextStepEvent("Preview & Send")
}
