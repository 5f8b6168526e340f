package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    public sealed class PaymentFeatureOutput : ReaderOutput() {
      /**
       * List<Byte> rather than ByteArray, so data-class equality and hashing compare the bytes,
       * not array references.
       */
      @Serializable
      public data class OnContactlessEmvAuthRequest(
        public val data: List<Byte>,
        public val cardPresenceRequired: Boolean,
        public val cardDescription: CardDescription,
      ) : PaymentFeatureOutput()

      @Serializable
      public data class OnTmnAuthRequest(
        public val data: List<Byte>,
      ) : PaymentFeatureOutput()
    }
  }
}
