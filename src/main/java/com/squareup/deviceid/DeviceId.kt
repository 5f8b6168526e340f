package com.squareup.deviceid

import kotlin.jvm.JvmStatic

/**
 * A persistent device identifier string.
 */
sealed class DeviceId {
  /** Unique identifier requiring [SystemPermission.PHONE] */
  data class HardwareId(override val id: String) : DeviceId()

  /** Unique identifier generated on install */
  data class InstallationId(override val id: String) : DeviceId()

  abstract val id: String

  companion object {

    @JvmStatic fun isValidDeviceId(deviceId: DeviceId?): Boolean {
      // Null, empty and whitespace-only ids are invalid, so this also detects an id that was never
      // set.
      return deviceId != null && !deviceId.id.isBlank()
    }
  }
}
