/*
 * Maps a docked or undocked flag onto one hardware platform feature of the native system handle.
 * setDocked fetches the handle from the injected SystemFeatureLegacy on every call, so that
 * feature must already hold a native pointer; a null pointer throws IllegalStateException before
 * any native call is made.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsHardwarePlatformFeature;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_system_t;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;

import javax.inject.Inject;

/** Sets specific System-level configuration, typically flipped when a hardware feature is
 * available. */
public class X2SystemFeatureLegacy {

  private final SystemFeatureLegacy systemFeature;
  private final SystemFeatureNativeInterface systemFeatureNative;

  @Inject public X2SystemFeatureLegacy(final SystemFeatureLegacy systemFeature,
                           final SystemFeatureNativeInterface systemFeatureNative) {
    this.systemFeature = systemFeature;
    this.systemFeatureNative = systemFeatureNative;
  }

  public void setDocked(final boolean isDocked) {
    SWIGTYPE_p_cr_system_t systemPtr = systemFeature.getFeaturePointer();

    if (systemPtr == null) {
      throw new IllegalStateException("SystemFeature.getFeaturePointer cannot be null");
    }

    // Both branches call the same native setter and differ only in the constant, so each call sets
    // exactly one of the two docked states.
    if (isDocked) {
      systemFeatureNative.cr_system_set_hardware_platform_feature(systemPtr,
          CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_DOCKED);
    } else {
      systemFeatureNative.cr_system_set_hardware_platform_feature(systemPtr,
          CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_UNDOCKED);
    }
  }
}
