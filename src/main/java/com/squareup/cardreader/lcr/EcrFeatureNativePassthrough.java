/*
 * Gives EcrFeatureNativeInterface an implementation backed by the static EcrFeatureNative
 * wrappers. Code written against the interface reaches the native ECR feature through this class,
 * and any other implementation of the interface can be supplied in its place. It keeps no state
 * and returns each result unchanged.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static EcrFeatureNative method with no added checks.
 */
public class EcrFeatureNativePassthrough implements EcrFeatureNativeInterface {
  public SWIGTYPE_p_cr_ecr_t ecr_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object ecrFeature) {
    // Returns null when the native side hands back a zero address, so a null here is how a failed
    // initialization shows up.
    return EcrFeatureNative.ecr_initialize(cardreader, ecrFeature);
  }

  public CrEcrResult cr_ecr_term(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_term(ecr);
  }

  public CrEcrResult cr_ecr_free(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_free(ecr);
  }

  public CrEcrResult cr_ecr_send_public_rsa_key(SWIGTYPE_p_cr_ecr_t ecr, byte[] modulus, byte[] exponent, String keyId) {
    return EcrFeatureNative.cr_ecr_send_public_rsa_key(ecr, modulus, exponent, keyId);
  }

  public CrEcrResult cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_detected(ecr);
  }

  public CrEcrResult cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_error(ecr);
  }

  public CrEcrResult cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_deactivated(ecr);
  }

  public CrEcrResult cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_removed(ecr);
  }

  public CrEcrResult cr_ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t ecr, byte[] data) {
    return EcrFeatureNative.cr_ecr_send_response_apdu(ecr, data);
  }
}
