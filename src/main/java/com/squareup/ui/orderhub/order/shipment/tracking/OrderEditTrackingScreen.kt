/*
 * A rendering for editing shipment tracking that pairs the screen data with two editable text
 * fields, one for the tracking number and one for another carrier's name. User actions reach the
 * owner through the onEvent callback as one of the four Event cases.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.WorkflowEditableText

data class OrderEditTrackingScreen constructor(
  val data: TrackingScreenData,
  val editTrackingNumber: WorkflowEditableText,
  val editOtherCarrierName: WorkflowEditableText,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    data class UpdateCarrier(val carrier: String) : Event()
    data class SubmitTracking(val tracking: TrackingInfo?) : Event()
    object PrintPackingSlip : Event()
    object GoBackFromEditingTracking : Event()
  }

  companion object {
    /**
     * One key is built from the class itself, so every instance of this screen shares the same
     * legacy screen key.
     */
    val KEY: Screen.Key<*, *> = OrderEditTrackingScreen::class.asLegacyScreenKey()
  }
}
