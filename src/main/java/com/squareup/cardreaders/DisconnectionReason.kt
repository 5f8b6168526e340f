package com.squareup.cardreaders

/** Why a reader could not connect, or dropped. */
enum class Reason {
  BluetoothDisabled,
  ErrorConnecting,
  ServiceVersionIncompatible,
  Timeout,
  UnableToCreateBond,
  Unknown
}

/** A reader's disconnection: whether it had connected before, and why it went. */
data class DisconnectionReason(
  val connected: Boolean,
  val reason: Reason
)
