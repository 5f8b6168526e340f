package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Base type of the messages exchanged with the card reader.
 */
@Serializable
sealed class ReaderMessage {
  /**
   * The empty companion gives extension functions a receiver to target, as ReaderMessage.foo().
   */
  companion object

  /**
   * Represents the output of the card reader, which is to be sent to the POS device.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    companion object

    /**
     * Represents the outputs of the ECR feature.
     */
    @Serializable
    sealed class EcrFeatureOutput : ReaderOutput() {
      companion object

      /**
       * Each command without a payload is a singleton object, so it can be matched by identity.
       */
      @Serializable
      object DetectCard : EcrFeatureOutput()

      @Serializable
      object Cancel : EcrFeatureOutput()

      @Serializable
      object DeactivateCard : EcrFeatureOutput()

      @Serializable
      object RemoveCard : EcrFeatureOutput()

      /**
       * Carries a command APDU to be sent to the POS.
       */
      @Serializable
      data class SendCommandApdu(val data: ByteArray) : EcrFeatureOutput() {
        /**
         * Data class equality compares data by array reference, so two messages holding identical
         * bytes in separate arrays are not equal.
         */
        companion object
      }

      /**
       * Tones played to give the shopper feedback.
       */
      sealed class PlayTone : EcrFeatureOutput() {

        @Serializable
        object PlaySuccessTone : PlayTone()

        @Serializable
        object PlayFailureTone : PlayTone()
      }
    }

    /**
     * Represents the outputs of the payment feature.
     */
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      companion object

    }
  }
}
