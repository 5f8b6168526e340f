package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Base of all serializable reader messages.
 */
@Serializable
sealed class ReaderMessage {
  /**
   * Messages given as input to the reader.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    /**
     * Sealed and serializable, so the serialized form names the concrete subclass by its fully
     * qualified class name; renaming or moving one changes what gets encoded.
     */
    @Serializable
    sealed class SystemFeatureMessage : ReaderInput() {
      /** Initializes the system feature. */
      @Serializable
      object InitializeSystemFeature : SystemFeatureMessage()

      /**
       * Sets the given [ReaderFeatureFlag]s.
       *
       * @param featureFlags the feature flags to set
       */
      @Serializable
      data class SetFeatureFlags(val featureFlags: List<ReaderFeatureFlag>) : SystemFeatureMessage()

      /** Requests system information. */
      @Serializable
      object RequestSystemInfo : SystemFeatureMessage()
    }

    /**
     * Every tamper input carries no fields, so each is a single shared object.
     */
    @Serializable
    sealed class TamperFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeTamperFeature : TamperFeatureMessage()

      @Serializable
      object RequestTamperStatus : TamperFeatureMessage()

      @Serializable
      object RequestTamperData : TamperFeatureMessage()

      @Serializable
      object ClearFlaggedStatus : TamperFeatureMessage()
    }

  }
}
