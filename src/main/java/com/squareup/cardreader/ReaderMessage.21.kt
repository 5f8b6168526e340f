package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput: ReaderMessage() {

    @Serializable
    data class Failure(val message: ReaderInput) : ReaderOutput() {
      companion object
    }

    @Serializable
    sealed class Lifecycle : ReaderOutput() {
      @Serializable
      object CreatedFeatures : Lifecycle()

      @Serializable
      sealed class Error : Lifecycle() {
        @Serializable
        object NonExistantCardReader : Error()

        @Serializable
        object DuplicateCardreader : Error()

        companion object
      }

      companion object
    }

    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {

      @Serializable
      object OnCardReaderFeatureInitialized : CardReaderFeatureOutput()

      companion object
    }

    companion object
  }

  companion object
}
