/*
 * Sets the reader's docked or undocked hardware-platform feature through native code and replies
 * with Success wrapping the incoming message. It uses the native pointer held by the given
 * SystemFeatureV2, so that feature must be initialized before any SetDockedState arrives.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.X2SystemFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.X2SystemFeatureMessage.SetDockedState
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrsHardwarePlatformFeature
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface

/**
 * The X2 part of the system feature: tells the reader whether the device is docked, on the
 * native system feature that [systemFeature] set up.
 */
internal class X2SystemFeatureV2(
  private val systemFeature: SystemFeatureV2,
  private val systemFeatureNative: SystemFeatureNativeInterface,
) : ReaderMessageHandler<X2SystemFeatureMessage, Unit, ReaderOutput> {

  override fun handleMessage(
    message: X2SystemFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    when (message) {
      is SetDockedState -> setDocked(message.isDocked)
    }
    return Success(message)
  }

  private fun setDocked(isDocked: Boolean) {
    // Throws IllegalStateException before any native call when the system feature has not set up
    // its pointer.
    check(systemFeature.isFeaturePointerInitialized) {
      "SystemFeature.featurePointer cannot be uninitialized"
    }
    systemFeatureNative.cr_system_set_hardware_platform_feature(
      systemFeature.featurePointer,
      if (isDocked) {
        // true sends the docked feature and false the undocked one.
        CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_DOCKED
      } else {
        CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_UNDOCKED
      }
    )
  }
}
