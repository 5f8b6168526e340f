package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class SecureTouchFeatureNativeJNI {
  public final static native long secure_touch_initialize(long jarg1, Object jarg2);
  public final static native int cr_secure_touch_mode_feature_term(long jarg1);
  public final static native int cr_secure_touch_mode_feature_free(long jarg1);
  public final static native int cr_secure_touch_mode_feature_start_secure_touch(long jarg1);
  public final static native int cr_secure_touch_mode_feature_disable_squid_touch_driver_result(long jarg1, CrsStmDisableSquidTouchDriverResult jarg2);
  public final static native int cr_secure_touch_mode_pin_pad_is_hidden(long jarg1, CrsStmHidePinPadResult jarg2);
  public final static native int cr_secure_touch_mode_feature_set_screen_configs(long jarg1, CrsStmScreenConfigType jarg2);
  public final static native int cr_secure_touch_mode_feature_regular_set_button_location(long jarg1, CrsStmPinPadButtonInfo jarg2);
  public final static native int cr_secure_touch_mode_feature_set_accessibility_configs(long jarg1, CrsStmAccessibilityPinPadConfig jarg2);
  public final static native int cr_secure_touch_mode_feature_sent_pinpad_configs(long jarg1, int jarg2, boolean jarg3);
}
