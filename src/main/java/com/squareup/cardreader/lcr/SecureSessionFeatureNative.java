/*
 * Sends typed secure session calls to native code. Each method unwraps its feature handle with
 * getCPtr and calls the JNI entry of the same name. It then maps the returned int back through
 * CrSecureSessionResult.swigToEnum, except securesession_recv_server_message, which returns the
 * JNI object directly. The handle that every later method takes is the one
 * securesession_initialize returns, so that call has to succeed before the others have anything to
 * act on.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over SecureSessionFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class SecureSessionFeatureNative {
  /**
   * Both callback objects reach native as plain Object references, with no type check here. When
   * native returns address 0 the result is null, and passing that null to a later method sends
   * address 0 to native.
   */
  public static SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object secureSessionFeature, Object minesweeperTicket) {
    long cPtr = SecureSessionFeatureNativeJNI.securesession_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), secureSessionFeature, minesweeperTicket);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_securesession_feature_t(cPtr, false);
  }

  public static CrSecureSessionResult cr_securesession_feature_establish_session(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_establish_session(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)));
  }

  /**
   * The array reference goes to native as it is. Java does no null or length check, so an empty
   * array reaches native unchanged.
   */
  public static CrSecureSessionResult set_kb(SWIGTYPE_p_cr_securesession_feature_t secureSession, byte[] part) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.set_kb(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession), part));
  }

  /**
   * Unlike the other methods, the native entry builds and returns the CrSecureSessionResultError
   * object itself. No swigToEnum mapping happens here, and the caller gets exactly what native
   * returned.
   */
  public static CrSecureSessionResultError securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t secureSession, byte[] serverMessage) {
    return SecureSessionFeatureNativeJNI.securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession), serverMessage);
  }

  public static CrSecureSessionResult cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)));
  }

  public static CrSecureSessionResult pin_reset(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.pin_reset(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)));
  }

  /**
   * digit is not range checked in Java. Any int, say 10 or -1, reaches native unchanged, because
   * nothing here limits it to 0 through 9.
   */
  public static CrSecureSessionResult pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t secureSession, int digit) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession), digit));
  }

  public static CrSecureSessionResult pin_submit(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.pin_submit(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)));
  }

  public static CrSecureSessionResult cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)));
  }

  public static CrSecureSessionResult cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)));
  }

  /**
   * Nothing here resets the handle's stored address. After this call the same handle object still
   * holds its old address and can still be passed to the other methods.
   */
  public static CrSecureSessionResult cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t secureSession) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)));
  }
}
