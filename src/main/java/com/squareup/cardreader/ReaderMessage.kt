package com.squareup.cardreader

import kotlinx.serialization.Serializable

// Sealed hierarchy of reader messages, with the reader input base type and its ECR feature
// message variants.
@Serializable sealed class ReaderMessage {
  @Serializable sealed class ReaderInput : ReaderMessage() {
    /**
     * Only SendPublicRsaKey carries data, and its generated equals compares the ByteArrays by
     * identity, so two messages with equal key bytes are unequal.
     */
    @Serializable sealed class EcrFeatureMessage : ReaderInput() {
      /**
       * Asks the reader to initialize the ECR feature.
       */
      @Serializable
      object InitializeEcrFeature : EcrFeatureMessage()

      /**
       * Sends the POS public RSA key.
       *
       * @property modulus POS public key modulus component
       * @property exponent POS public key exponent component
       * @property keyId the id associated with the POS public key
       */
      @Serializable
      @Suppress("ArrayInDataClass")
      data class SendPublicRsaKey(
        val modulus: ByteArray,
        val exponent: ByteArray,
        val keyId: String
      ) : EcrFeatureMessage()

      /**
       * Tells the reader a card has been detected.
       */
      @Serializable
      object SendCardDetected : EcrFeatureMessage()

      /**
       * Indicates that there was an error with the card.
       */
      @Serializable
      object SendCardError : EcrFeatureMessage()

      /**
       * Tells the reader the card has been deactivated.
       */
      @Serializable
      object SendCardDeactivated : EcrFeatureMessage()

      /**
       * Tells the reader the card was removed.
       */
      @Serializable
      object SendCardRemoved : EcrFeatureMessage()
    }
  }
}
