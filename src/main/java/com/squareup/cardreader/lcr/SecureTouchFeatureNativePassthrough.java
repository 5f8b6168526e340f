/*
 * Gives the secure-touch native calls an instance form: code that holds a
 * SecureTouchFeatureNativeInterface reaches the static SecureTouchFeatureNative methods through
 * this object. It has no fields, so any number of callers can share one instance, and every
 * argument and result crosses unchanged. The handle from secure_touch_initialize is the
 * secureTouch value that each of the other nine methods expects.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static SecureTouchFeatureNative method with no added checks.
 */
public class SecureTouchFeatureNativePassthrough implements SecureTouchFeatureNativeInterface {
  /**
   * The cardreader handle and the feature object are handed on as given; no null check is made
   * here, so how a missing reader is handled depends on the static method alone.
   */
  public SWIGTYPE_p_cr_secure_touch_mode_feature_t secure_touch_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object secureTouchFeature) {
    return SecureTouchFeatureNative.secure_touch_initialize(cardreader, secureTouchFeature);
  }

  public CrSecureTouchResult cr_secure_touch_mode_feature_term(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_term(secureTouch);
  }

  public CrSecureTouchResult cr_secure_touch_mode_feature_free(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_free(secureTouch);
  }

  public CrSecureTouchResult cr_secure_touch_mode_feature_start_secure_touch(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_start_secure_touch(secureTouch);
  }

  /**
   * The result enum object is passed through as it is; this layer neither converts it nor checks
   * it for null.
   */
  public CrSecureTouchResult cr_secure_touch_mode_feature_disable_squid_touch_driver_result(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmDisableSquidTouchDriverResult result) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_disable_squid_touch_driver_result(secureTouch, result);
  }

  public CrSecureTouchResult cr_secure_touch_mode_pin_pad_is_hidden(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmHidePinPadResult result) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_pin_pad_is_hidden(secureTouch, result);
  }

  public CrSecureTouchResult cr_secure_touch_mode_feature_set_screen_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmScreenConfigType screenConfig) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_set_screen_configs(secureTouch, screenConfig);
  }

  public CrSecureTouchResult cr_secure_touch_mode_feature_regular_set_button_location(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadButtonInfo buttonInfo) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_regular_set_button_location(secureTouch, buttonInfo);
  }

  public CrSecureTouchResult cr_secure_touch_mode_feature_set_accessibility_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmAccessibilityPinPadConfig config) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_set_accessibility_configs(secureTouch, config);
  }

  /**
   * activatePinBypass stays a plain Java boolean here; configType and the flag reach the static
   * method in the same order, with no conversion on the way.
   */
  public CrSecureTouchResult cr_secure_touch_mode_feature_sent_pinpad_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadConfigType configType, boolean activatePinBypass) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_sent_pinpad_configs(secureTouch, configType, activatePinBypass);
  }
}
