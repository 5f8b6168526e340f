/*
 * Drives the native secure touch feature from typed calls. The handle from secure_touch_initialize
 * is unwrapped with getCPtr on every later call, and each int result comes back as a
 * CrSecureTouchResult through swigToEnum. Screen config, button info, accessibility config and the
 * two result types go to native as Java object references. The pin pad config type is the only
 * argument sent as its int value.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over SecureTouchFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class SecureTouchFeatureNative {
  /**
   * Address 0 becomes null. A null handle passed to a later method reaches native as address 0.
   */
  public static SWIGTYPE_p_cr_secure_touch_mode_feature_t secure_touch_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object secureTouchFeature) {
    long cPtr = SecureTouchFeatureNativeJNI.secure_touch_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), secureTouchFeature);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_secure_touch_mode_feature_t(cPtr, false);
  }

  public static CrSecureTouchResult cr_secure_touch_mode_feature_term(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_term(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch)));
  }

  /**
   * Like the other methods, this one does not clear the handle's stored address.
   */
  public static CrSecureTouchResult cr_secure_touch_mode_feature_free(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_free(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch)));
  }

  public static CrSecureTouchResult cr_secure_touch_mode_feature_start_secure_touch(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_start_secure_touch(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch)));
  }

  /**
   * The JNI signature takes the result object itself rather than an int, so no swigValue
   * conversion happens on the Java side.
   */
  public static CrSecureTouchResult cr_secure_touch_mode_feature_disable_squid_touch_driver_result(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmDisableSquidTouchDriverResult result) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_disable_squid_touch_driver_result(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch), result));
  }

  /**
   * Passes a CrsStmHidePinPadResult object in the same way as the call above.
   */
  public static CrSecureTouchResult cr_secure_touch_mode_pin_pad_is_hidden(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmHidePinPadResult result) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_pin_pad_is_hidden(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch), result));
  }

  public static CrSecureTouchResult cr_secure_touch_mode_feature_set_screen_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmScreenConfigType screenConfig) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_set_screen_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch), screenConfig));
  }

  /**
   * buttonInfo gets no null check here; a null reference reaches native as a null object.
   */
  public static CrSecureTouchResult cr_secure_touch_mode_feature_regular_set_button_location(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadButtonInfo buttonInfo) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_regular_set_button_location(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch), buttonInfo));
  }

  public static CrSecureTouchResult cr_secure_touch_mode_feature_set_accessibility_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmAccessibilityPinPadConfig config) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_set_accessibility_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch), config));
  }

  /**
   * configType.swigValue() turns the enum into its native int. A null configType therefore throws
   * NullPointerException in Java before any native call is made. activatePinBypass goes through as
   * a plain boolean.
   */
  public static CrSecureTouchResult cr_secure_touch_mode_feature_sent_pinpad_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadConfigType configType, boolean activatePinBypass) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_sent_pinpad_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch), configType.swigValue(), activatePinBypass));
  }
}
