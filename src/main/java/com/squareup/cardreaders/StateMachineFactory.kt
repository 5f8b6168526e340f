package com.squareup.cardreaders

import com.squareup.cardreader.ble.StateMachineV2

/** Makes the connection state machine of a Bluetooth reader. */
interface StateMachineFactory {
  /**
   * A new machine for the reader [cardreaderIdentifier]; with [autoConnect] it waits for the reader
   * to come into range and reconnects after each drop.
   */
  fun create(
    cardreaderIdentifier: CardreaderIdentifier.BleCardreaderIdentifier,
    autoConnect: Boolean
  ): StateMachineV2
}
