package com.squareup.cardreader.lcr;

/** The native user interaction feature: asks the reader to show itself (identify). */
public interface UserInteractionFeatureNativeInterface {
  SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(
      SWIGTYPE_p_cr_cardreader_t cardreader, Object userInteractionFeature);

  CrUserInteractionResult cr_user_interaction_identify_reader(
      SWIGTYPE_p_cr_user_interaction_t userInteraction);

  CrUserInteractionResult cr_user_interaction_term(
      SWIGTYPE_p_cr_user_interaction_t userInteraction);

  CrUserInteractionResult cr_user_interaction_free(
      SWIGTYPE_p_cr_user_interaction_t userInteraction);
}
