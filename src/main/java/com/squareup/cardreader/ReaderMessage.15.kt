package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
abstract class ReaderMessage {
  @Serializable
  abstract class ReaderInput : ReaderMessage() {
    /**
     * Sealed, so kotlinx.serialization finds these subclasses for polymorphic encoding without
     * manual registration.
     */
    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {

      @Serializable
      data class SelectAccountType(
        val accountType: PaymentAccountType,
      ): PaymentFeatureMessage()

      @Serializable
      data class TmnSendBytesToReader(
        val tmnBytes: List<Byte>,
      ): PaymentFeatureMessage()
    }
  }
}
