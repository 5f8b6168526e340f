/*
 * Exposes the static UserInteractionFeatureNative calls through
 * UserInteractionFeatureNativeInterface and keeps no state of its own. user_interaction_initialize
 * yields the handle that identify_reader, term and free each take, and a zero native address
 * reaches the caller as null.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static UserInteractionFeatureNative method with no added checks.
 */
public class UserInteractionFeatureNativePassthrough implements UserInteractionFeatureNativeInterface {
  public SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object userInteractionFeature) {
    return UserInteractionFeatureNative.user_interaction_initialize(cardreader, userInteractionFeature);
  }

  public CrUserInteractionResult cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t userInteraction) {
    return UserInteractionFeatureNative.cr_user_interaction_identify_reader(userInteraction);
  }

  public CrUserInteractionResult cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t userInteraction) {
    return UserInteractionFeatureNative.cr_user_interaction_term(userInteraction);
  }

  public CrUserInteractionResult cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t userInteraction) {
    return UserInteractionFeatureNative.cr_user_interaction_free(userInteraction);
  }
}
