package com.squareup.connectedperipherals

/** One connected peripheral as the payment logs it; unknown details stay null. */
data class ConnectedPeripheralData(
  val connectionType: ConnectedPeripheralType?,
  val deviceType: String?,
  val manufacturer: String?,
  val model: String?,
  val uniqueId: String?
)
