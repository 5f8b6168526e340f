/*
 * Exposes the static secure session calls as instance methods behind
 * SecureSessionFeatureNativeInterface, so code that takes the interface can be given another
 * implementation. Each method returns whatever the static wrapper returns. That includes a null
 * handle from securesession_initialize and the unmapped error object from
 * securesession_recv_server_message.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static SecureSessionFeatureNative method with no added checks.
 */
public class SecureSessionFeatureNativePassthrough implements SecureSessionFeatureNativeInterface {
  /**
   * Returns null when native gave address 0; the value is neither checked nor replaced here.
   */
  public SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object secureSessionFeature, Object minesweeperTicket) {
    return SecureSessionFeatureNative.securesession_initialize(cardreader, secureSessionFeature, minesweeperTicket);
  }

  public CrSecureSessionResult cr_securesession_feature_establish_session(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return SecureSessionFeatureNative.cr_securesession_feature_establish_session(secureSession);
  }

  public CrSecureSessionResult set_kb(SWIGTYPE_p_cr_securesession_feature_t secureSession, byte[] part) {
    return SecureSessionFeatureNative.set_kb(secureSession, part);
  }

  /**
   * Returns the CrSecureSessionResultError object just as the static wrapper got it from JNI.
   * Every other method here returns an enum constant instead.
   */
  public CrSecureSessionResultError securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t secureSession, byte[] serverMessage) {
    return SecureSessionFeatureNative.securesession_recv_server_message(secureSession, serverMessage);
  }

  public CrSecureSessionResult cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return SecureSessionFeatureNative.cr_securesession_feature_notify_server_error(secureSession);
  }

  public CrSecureSessionResult pin_reset(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return SecureSessionFeatureNative.pin_reset(secureSession);
  }

  /**
   * digit is forwarded unchanged; this layer adds no range check.
   */
  public CrSecureSessionResult pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t secureSession, int digit) {
    return SecureSessionFeatureNative.pin_add_digit(secureSession, digit);
  }

  public CrSecureSessionResult pin_submit(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return SecureSessionFeatureNative.pin_submit(secureSession);
  }

  public CrSecureSessionResult cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return SecureSessionFeatureNative.cr_securesession_feature_pin_bypass(secureSession);
  }

  public CrSecureSessionResult cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return SecureSessionFeatureNative.cr_securesession_feature_term(secureSession);
  }

  /**
   * This class holds no state of its own, so nothing is cleared here. The handle passed in keeps
   * its address.
   */
  public CrSecureSessionResult cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return SecureSessionFeatureNative.cr_securesession_feature_free(secureSession);
  }
}
