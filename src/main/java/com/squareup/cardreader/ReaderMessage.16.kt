package com.squareup.cardreader

import kotlinx.serialization.Serializable

// Input message types for the power and secure-session features.
@Serializable
sealed class ReaderMessage {
  /**
   * Sealed subtypes are encoded under their qualified class names, so renaming or moving one
   * changes the serialized form.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class PowerFeatureMessage : ReaderInput() {
      @Serializable
      object InitializePowerFeature : PowerFeatureMessage()

      @Serializable
      object RequestPowerStatus : PowerFeatureMessage()

      @Serializable
      object PowerOff : PowerFeatureMessage()
    }

    @Serializable
    sealed class SecureSessionFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeSecureSessionFeature : SecureSessionFeatureMessage()

      @Serializable
      object RetrySecureSession : SecureSessionFeatureMessage()

      /**
       * Held as a List so data-class equality compares byte contents; a ByteArray would compare by
       * reference.
       */
      @Serializable
      data class ProcessServerMessage(val data: List<Byte>) : SecureSessionFeatureMessage()

      @Serializable
      object NotifySecureSessionServerError : SecureSessionFeatureMessage()

      @Serializable
      object PinPadReset : SecureSessionFeatureMessage()
    }
  }
}
