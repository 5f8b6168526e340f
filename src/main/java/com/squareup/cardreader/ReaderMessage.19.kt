package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class UserInteractionFeatureMessage : ReaderInput() {
      /**
       * Objects carry no fields; the encoded type alone identifies the message.
       */
      @Serializable
      object InitializeUserInteractionFeature : UserInteractionFeatureMessage()
      @Serializable
      object Identify : UserInteractionFeatureMessage()
    }
    @Serializable
    sealed class SecureTouchFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeSecureTouchFeature : SecureTouchFeatureMessage()
    }
    @Serializable
    sealed class X2SystemFeatureMessage : ReaderInput() {
      @Serializable
      data class SetDockedState(
        val isDocked: Boolean
      ) : X2SystemFeatureMessage()
    }
  }
}
