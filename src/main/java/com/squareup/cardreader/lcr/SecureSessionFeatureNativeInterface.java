package com.squareup.cardreader.lcr;

/**
 * The native secure session feature: sets up the reader's encrypted session with the server and
 * takes PIN entry where the reader allows it. Messages for the server come back through the
 * feature's callbacks.
 */
public interface SecureSessionFeatureNativeInterface {
  /** {@code minesweeperTicket} is the app's anti-fraud ticket object. */
  SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(
      SWIGTYPE_p_cr_cardreader_t cardreader, Object secureSessionFeature,
      Object minesweeperTicket);

  CrSecureSessionResult cr_securesession_feature_establish_session(
      SWIGTYPE_p_cr_securesession_feature_t secureSession);

  /** Hands the native side a part of the stored key blob. */
  CrSecureSessionResult set_kb(SWIGTYPE_p_cr_securesession_feature_t secureSession, byte[] part);

  CrSecureSessionResultError securesession_recv_server_message(
      SWIGTYPE_p_cr_securesession_feature_t secureSession, byte[] serverMessage);

  CrSecureSessionResult cr_securesession_feature_notify_server_error(
      SWIGTYPE_p_cr_securesession_feature_t secureSession);

  CrSecureSessionResult pin_reset(SWIGTYPE_p_cr_securesession_feature_t secureSession);

  CrSecureSessionResult pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t secureSession,
      int digit);

  CrSecureSessionResult pin_submit(SWIGTYPE_p_cr_securesession_feature_t secureSession);

  CrSecureSessionResult cr_securesession_feature_pin_bypass(
      SWIGTYPE_p_cr_securesession_feature_t secureSession);

  CrSecureSessionResult cr_securesession_feature_term(
      SWIGTYPE_p_cr_securesession_feature_t secureSession);

  CrSecureSessionResult cr_securesession_feature_free(
      SWIGTYPE_p_cr_securesession_feature_t secureSession);
}
