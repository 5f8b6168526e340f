package com.squareup.cardreader.lcr;

/**
 * The native secure touch feature: the reader takes the PIN on the phone's screen while it owns
 * the touch input. The app tells it where the PIN pad's buttons are; key presses come back
 * through the feature's callbacks.
 */
public interface SecureTouchFeatureNativeInterface {
  SWIGTYPE_p_cr_secure_touch_mode_feature_t secure_touch_initialize(
      SWIGTYPE_p_cr_cardreader_t cardreader, Object secureTouchFeature);

  CrSecureTouchResult cr_secure_touch_mode_feature_term(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch);

  CrSecureTouchResult cr_secure_touch_mode_feature_free(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch);

  CrSecureTouchResult cr_secure_touch_mode_feature_start_secure_touch(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch);

  CrSecureTouchResult cr_secure_touch_mode_feature_disable_squid_touch_driver_result(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch,
      CrsStmDisableSquidTouchDriverResult result);

  CrSecureTouchResult cr_secure_touch_mode_pin_pad_is_hidden(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmHidePinPadResult result);

  CrSecureTouchResult cr_secure_touch_mode_feature_set_screen_configs(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmScreenConfigType screenConfig);

  CrSecureTouchResult cr_secure_touch_mode_feature_regular_set_button_location(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadButtonInfo buttonInfo);

  CrSecureTouchResult cr_secure_touch_mode_feature_set_accessibility_configs(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch,
      CrsStmAccessibilityPinPadConfig config);

  CrSecureTouchResult cr_secure_touch_mode_feature_sent_pinpad_configs(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadConfigType configType,
      boolean activatePinBypass);
}
