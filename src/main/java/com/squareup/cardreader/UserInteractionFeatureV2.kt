/*
 * Holds one native user interaction feature for a reader. InitializeUserInteractionFeature creates
 * it, Identify calls into it, and resetIfInitialized ends it. Identify needs a prior initialize.
 * Nothing is ever sent to POS.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.Identify
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.ReaderMessage.ReaderOutput.UserInteractionFeatureOutput
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_user_interaction_t
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface

/**
 * Routes UserInteractionFeatureMessage to the native user interaction feature: identifying the
 * reader makes it show itself to the person holding it.
 */
internal class UserInteractionFeatureV2(
  @Suppress("unused") private val posSender: SendsToPos<UserInteractionFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val userInteractionFeatureNative: UserInteractionFeatureNativeInterface,
) : CanReset,
  ReaderMessageHandler<UserInteractionFeatureMessage, Unit, ReaderOutput> {

  /**
   * Set only by InitializeUserInteractionFeature; an Identify before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_user_interaction_t

  override fun handleMessage(
    message: UserInteractionFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    // Identify acts on the pointer from the most recent initialize.
    when (message) {
      is InitializeUserInteractionFeature ->
        featurePointer = userInteractionFeatureNative.user_interaction_initialize(
          cardreaderProvider.cardreaderPointer(), this
        )
      is Identify -> userInteractionFeatureNative.cr_user_interaction_identify_reader(featurePointer)
    }
    // Both messages answer Success(message); posSender is never used.
    return Success(message)
  }

  override fun resetIfInitialized() {
    // Skips the native calls when never initialized; otherwise term runs before free.
    if (::featurePointer.isInitialized) {
      userInteractionFeatureNative.cr_user_interaction_term(featurePointer)
      userInteractionFeatureNative.cr_user_interaction_free(featurePointer)
    }
  }
}
