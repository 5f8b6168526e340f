// Stand-in for the maker's Bluetooth coroutines library: the steps of a Bluetooth LE operation,
// which a failure names as the step that went wrong.
package com.squareup.blecoroutines

enum class Event {
  CONNECT,
  DISCOVER_SERVICES,
  CREATE_BOND,
  CREATE_BOND_FAILED,
  READ_CHARACTERISTIC,
  WRITE_CHARACTERISTIC,
  ENABLE_NOTIFICATIONS,
  REQUEST_MTU,
  READ_RSSI,
  DISCONNECT,
  TIMEOUT
}
