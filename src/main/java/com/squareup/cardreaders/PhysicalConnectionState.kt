package com.squareup.cardreaders

/** Represents whether a reader is physically connected to the device. */
sealed class PhysicalConnectionState {
  /**
   * Both states are objects, so they carry no data and compare by identity.
   */
  object PhysicallyDisconnected : PhysicalConnectionState()

  object PhysicallyConnected : PhysicalConnectionState()
}
