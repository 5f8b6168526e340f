package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    @Serializable
    sealed class WirelessFeatureInput : ReaderInput() {
      @Serializable
      data class AudioPluggedIn(
        val isAudioJackCompatible: Boolean
      ) : WirelessFeatureInput()
      /**
       * Carries no state; decoding returns this same instance, so == and `is` checks both work.
       */
      @Serializable
      object AudioUnplugged : WirelessFeatureInput()
    }
  }

  /**
   * Sealed, so a `when` over outputs can be exhaustive without an else branch, and adding a
   * subclass forces those branches to be updated.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
  
    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {
      @Serializable
      object SystemFeatureSuccess : SystemFeatureOutput()
      /**
       * The serialization plugin requires SystemFeatureErrorType to be serializable too, as with
       * the description types carried below.
       */
      @Serializable
      data class SystemFeatureError(val systemFeatureErrorType: SystemFeatureErrorType) :
        SystemFeatureOutput()
    }

    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput() {

      /**
       * Output triggered when the reader SDK is ready to processing card data, and request
       * authorization for the card transaction. This includes starting a payment through the
       * reader SDK, or activating internal smart card communication via [SmartCardFeature].
       */
      @Serializable
      data class OnSecureSessionValid(val featureDescription: FeatureDescription) :
        SecureSessionFeatureOutput()

      /**
       * Output triggered when the secure session feature timed out without receiving an
       * incoming request through [SecureSessionFeatureInput.ProcessSecureSessionMessageFromEndpoint].
       *
       * When an [OnSecureSessionTimedOut] is received, the reader SDK is in a valid state to
       * immediately begin processing a card transaction.
       */
      @Serializable
      data class OnSecureSessionTimedOut(val featureDescription: FeatureDescription) :
        SecureSessionFeatureOutput()

      /**
       * Result of [SecureSessionFeatureInput.AbortSecureSession].  [OnSecureSessionAborted] will only
       * ever be received by the SDK consumer if a [SmartCardFeatureInput.SetupSmartCardCommunication] has
       * been activated - and needs to be aborted before a new card transaction can be started.
       */
      @Serializable
      data class OnSecureSessionAborted(val featureDescription: FeatureDescription) :
        SecureSessionFeatureOutput()

      /**
       * Request user input flow for a pin. [OnPinRequested] uses given [CardDescription] information to
       * populate the UI presented to the merchant.
       */
      @Serializable
      data class OnPinRequested(
        val canSkip: Boolean,
        val cardDescription: CardDescription,
        val finalPinAttempt: Boolean
      ) : SecureSessionFeatureOutput()
    }

    @Serializable
    sealed class SecureTouchFeatureOutput : ReaderOutput() {
      @Serializable
      object OnSecureTouchCanceled : SecureTouchFeatureOutput()

      /**
       * Output to notify any clients to prepare to receive secure touch user input.
       */
      @Serializable
      object OnPinAccessibilityInstructionsDisplayed : SecureTouchFeatureOutput()

      /**
       * Output to notify any clients to stop receiving secure touch user input. This is an indicator
       * that pin input has concluded.
       */
      @Serializable
      object OnPinAccessibilityInstructionsDismissed : SecureTouchFeatureOutput()
    }

  }
}
