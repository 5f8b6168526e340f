package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded under their fully qualified names, so renaming or moving one changes the
 * serialized form.
 */
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class Lifecycle : ReaderInput() {
      @Serializable
      object CleanupFeatures : Lifecycle()
      @Serializable
      object SpeRestarted : Lifecycle()
    }
    @Serializable
    sealed class CardReaderFeatureMessage : ReaderInput() {
      /**
       * Both fields are required when decoding, since neither has a default.
       */
      @Serializable
      data class InitializeCardReaderFeature(
        val initializeType: InitializeType,
        val lcrLogging: Boolean
      ) : CardReaderFeatureMessage()
      @Serializable
      object ProcessRpcCallback : CardReaderFeatureMessage()
      @Serializable
      object ProcessEcrCallback : CardReaderFeatureMessage()
    }
  }
}
