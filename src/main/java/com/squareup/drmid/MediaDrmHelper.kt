package com.squareup.drmid

import android.media.MediaDrm
import java.util.UUID
import javax.inject.Inject

/**
 * Reads the Widevine device id through [MediaDrm] and records in [DrmIdPreference] whether that
 * worked. Blocks: call it off the main thread.
 */
class MediaDrmHelper @Inject constructor(
  private val drmIdPreference: DrmIdPreference
) {
  /** The id as lower-case hex, or null when the device can't give one. */
  fun readDeviceId(): String? {
    var mediaDrm: MediaDrm? = null
    return try {
      if (!MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)) {
        drmIdPreference.state = DrmIdState.DrmIdUnavailable
        return null
      }
      mediaDrm = MediaDrm(WIDEVINE_UUID)
      val id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
      drmIdPreference.state = DrmIdState.DrmIdCollected
      id.joinToString(separator = "") { "%02x".format(it) }
    } catch (e: Exception) {
      drmIdPreference.state = DrmIdState.DrmIdUnavailable
      null
    } finally {
      mediaDrm?.close()
    }
  }

  companion object {
    /** The Widevine DRM system's id (the common encryption system id). */
    val WIDEVINE_UUID: UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
  }
}
