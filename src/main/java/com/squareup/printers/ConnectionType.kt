package com.squareup.printers

/** How the app reaches a printer. */
enum class ConnectionType {
  USB,
  BT,
  TCP,
  /** The printer built into the device the app runs on. */
  INTERNAL,
  /** A stand-in for a built-in printer (for development), treated as one. */
  FAKE_INTERNAL,
}
