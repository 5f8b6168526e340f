package com.squareup.deviceid

/** The serial number of this device's hardware. */
interface DeviceSerialProvider {
  val deviceSerial: String
}
