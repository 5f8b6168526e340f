/*
 * Bridges the ECR feature between Java types and the raw JNI calls. ecr_initialize turns a card
 * reader handle into an ECR handle. Every other method takes that handle, reduces it to its
 * address, calls the native function and turns the returned int into a CrEcrResult. Nothing is
 * stored here.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over EcrFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class EcrFeatureNative {
  public static SWIGTYPE_p_cr_ecr_t ecr_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object ecrFeature) {
    // The ecrFeature object goes to native code untouched; only the card reader wrapper is reduced
    // to its address.
    long cPtr = EcrFeatureNativeJNI.ecr_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), ecrFeature);
    // A zero address means native initialization produced no ECR instance, so callers must check
    // for null before passing the handle to any other method here.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_ecr_t(cPtr, false);
  }

  public static CrEcrResult cr_ecr_term(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_term(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_free(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_free(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_public_rsa_key(SWIGTYPE_p_cr_ecr_t ecr, byte[] modulus, byte[] exponent, String keyId) {
    // The modulus, exponent and key id are handed to native code as given, with no length or null
    // checks on this side.
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_public_rsa_key(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr), modulus, exponent, keyId));
  }

  public static CrEcrResult cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t ecr, byte[] data) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr), data));
  }
}
