package com.squareup.authenticator.config

/**
 * Tells whether the device code login flow is enabled.
 */
interface SupportsDeviceCodeLogin {
  /**
   * Read as a flag; DeviceCodeLoginEnabled always returns true.
   */
  val enabled: Boolean
}
