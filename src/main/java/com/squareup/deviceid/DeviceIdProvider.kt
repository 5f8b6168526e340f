package com.squareup.deviceid

/** The id this device is known by to the server. */
interface DeviceIdProvider {
  /** The most stable id the device offers; see [DeviceId] for the kinds. */
  fun getDeviceId(): DeviceId
}
