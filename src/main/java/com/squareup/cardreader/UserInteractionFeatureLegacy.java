package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_user_interaction_t;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import javax.inject.Provider;

/** Wraps one native user interaction feature, which makes the reader show itself. */
public class UserInteractionFeatureLegacy {
  private final Provider<CardReaderPointer> sessionProvider;
  private final UserInteractionFeatureNativeInterface userInteractionFeatureNative;

  private SWIGTYPE_p_cr_user_interaction_t userInteraction;

  public UserInteractionFeatureLegacy(Provider<CardReaderPointer> sessionProvider,
      UserInteractionFeatureNativeInterface userInteractionFeatureNative) {
    this.sessionProvider = sessionProvider;
    this.userInteractionFeatureNative = userInteractionFeatureNative;
  }

  /** Only one native feature may exist: calling again before a reset throws. */
  public void initialize() {
    if (userInteraction != null) {
      throw new IllegalStateException("UserInteractionFeature is already initialized!");
    }
    userInteraction =
        userInteractionFeatureNative.user_interaction_initialize(sessionProvider.get().getId(),
            this);
  }

  /** Terminates, then frees, so initialize can run again; does nothing when not initialized. */
  public void resetUserInteractionFeature() {
    if (userInteraction != null) {
      userInteractionFeatureNative.cr_user_interaction_term(userInteraction);
      userInteractionFeatureNative.cr_user_interaction_free(userInteraction);
      userInteraction = null;
    }
  }

  /** Asks the reader to identify itself (light up or beep). */
  public void identify() {
    userInteractionFeatureNative.cr_user_interaction_identify_reader(userInteraction);
  }
}
