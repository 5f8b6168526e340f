package com.squareup.connectedscalesdata

import com.squareup.scales.ScaleTracker
import com.squareup.scales.UnitOfMeasurement

/**
 * Represents a particular physical scale that is currently connected.
 */
data class ConnectedScale(
  /**
   * A human-readable name for the scale.
   */
  val name: String,
  val connectionType: ScaleTracker.ConnectionType,
  /**
   * The current unit of measurement for the scale, i.e. LB or KG. This can change while
   * the scale is connected.
   */
  val unitOfMeasurement: UnitOfMeasurement,
)
