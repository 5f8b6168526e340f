/*
 * Rendering for the error dialog, carrying the callback run on acknowledgement.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.workflow.pos.legacy.LayerRendering

data class EditScheduledAvailabilityInvalidDateTimeErrorDialog(
  val onAcknowledged: () -> Unit
) : LayerRendering
