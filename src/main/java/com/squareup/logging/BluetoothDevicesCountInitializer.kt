package com.squareup.logging

/**
 * Gives the number of Bluetooth devices connected right now, the starting count that later
 * connect and disconnect broadcasts then move up and down.
 */
interface BluetoothDevicesCountInitializer {
  fun connectedDevicesCount(): Int
}
