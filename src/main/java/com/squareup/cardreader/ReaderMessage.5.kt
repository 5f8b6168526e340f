package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx encodes every subclass polymorphically without registering
 * it in a module.
 */
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class BleBackendMessage() : ReaderInput() {
      @Serializable
      data class InitializeBleBackend(
        val commsVersion: List<Byte>,
      ) : BleBackendMessage()
    }

    @Serializable
    sealed class CardReaderFeatureMessage() : ReaderInput() {
      @Serializable
      sealed class InitializeType {
        @Serializable
        object Rpc : InitializeType()

        @Serializable
        object Standard : InitializeType()

        /**
         * Only Ecr carries data; Rpc and Standard are singletons.
         */
        @Serializable
        data class Ecr(
          val currencyCode: Int,
        ) : InitializeType()
      }
    }
  }
}
