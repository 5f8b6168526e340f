package com.squareup.cardreader.lcr;

/**
 * Static wrappers over UserInteractionFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class UserInteractionFeatureNative {
  public static SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object userInteractionFeature) {
    long cPtr = UserInteractionFeatureNativeJNI.user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), userInteractionFeature);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_user_interaction_t(cPtr, false);
  }

  public static CrUserInteractionResult cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t userInteraction) {
    return CrUserInteractionResult.swigToEnum(UserInteractionFeatureNativeJNI.cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t.getCPtr(userInteraction)));
  }

  public static CrUserInteractionResult cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t userInteraction) {
    return CrUserInteractionResult.swigToEnum(UserInteractionFeatureNativeJNI.cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t.getCPtr(userInteraction)));
  }

  public static CrUserInteractionResult cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t userInteraction) {
    return CrUserInteractionResult.swigToEnum(UserInteractionFeatureNativeJNI.cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t.getCPtr(userInteraction)));
  }
}
