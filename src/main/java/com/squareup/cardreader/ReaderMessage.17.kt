package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Serialized as a sealed hierarchy, so each message is encoded with its fully qualified class name
 * as the type tag. Renaming or moving a subclass changes that tag, and messages encoded with the
 * old name no longer decode.
 */
@Serializable
sealed class ReaderMessage {
  /**
   * Messages sent to the reader.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    /**
     * Secure Session messages sent to the reader.
     */
    @Serializable
    sealed class SecureSessionFeatureMessage : ReaderInput() {

      /**
       * A PIN digit was entered.
       * @param digit The digit that was entered.
       */
      @Serializable
      data class OnPinDigitEntered(val digit: Int) : SecureSessionFeatureMessage()

      /**
       * The PIN entry is finished and the PIN Block should be submitted.
       */
      @Serializable
      object SubmitPinBlock : SecureSessionFeatureMessage()

      /**
       * PIN entry was bypassed.
       */
      @Serializable
      object OnPinBypass : SecureSessionFeatureMessage()
    }

    /**
     * Local Secure Session messages sent to the reader.
     */
    @Serializable
    sealed class LocalSecureSessionFeature : ReaderInput() {

      /**
       * Initializes the Secure Session revocation feature.
       */
      @Serializable
      object InitializeSecureSessionRevocationFeature : LocalSecureSessionFeature()


      /**
       * Requests a check of the Local Secure Session revoked status.
       */
      @Serializable
      object CheckLocalSecureSessionRevokedStatus : LocalSecureSessionFeature()
    }

  }
  /**
   * Kept even though empty so companion extensions can be declared on ReaderMessage.
   */
  companion object {
  }
}
