package com.squareup.cardreader.lcr;

/**
 * The native ECR feature: the phone's own NFC acts as the reader's card interface. The app passes
 * on the card's presence, its answers (APDUs) and the POS public key; the feature's callbacks ask
 * for card detection, removal, deactivation and tones.
 */
public interface EcrFeatureNativeInterface {
  SWIGTYPE_p_cr_ecr_t ecr_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object ecrFeature);

  CrEcrResult cr_ecr_term(SWIGTYPE_p_cr_ecr_t ecr);

  CrEcrResult cr_ecr_free(SWIGTYPE_p_cr_ecr_t ecr);

  CrEcrResult cr_ecr_send_public_rsa_key(SWIGTYPE_p_cr_ecr_t ecr, byte[] modulus, byte[] exponent,
      String keyId);

  CrEcrResult cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t ecr);

  CrEcrResult cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t ecr);

  CrEcrResult cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t ecr);

  CrEcrResult cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t ecr);

  CrEcrResult cr_ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t ecr, byte[] data);
}
