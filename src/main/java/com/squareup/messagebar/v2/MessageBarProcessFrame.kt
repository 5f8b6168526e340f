/*
 * Bundles peripheral events with message bar state; the state defaults to MessageBarState's
 * defaults.
 */
package com.squareup.messagebar.v2

import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent

data class MessageBarProcessFrame(
  val events: Collection<PeripheralEvent>,
  val state: MessageBarState = MessageBarState()
)
