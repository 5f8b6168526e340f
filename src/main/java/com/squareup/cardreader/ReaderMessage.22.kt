package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrCardreaderResult
import com.squareup.cardreader.lcr.CrCardreaderType
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * Messages that carry card reader output data.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    /**
     * Output messages of the card reader feature.
     */
    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {

      /**
       * For when a [CrCardreaderType] reader becomes ready.
       */
      @Serializable
      data class OnReaderReady(val readerType: CrCardreaderType) : CardReaderFeatureOutput()

      /**
       * For when the card reader feature fails.
       *
       * @param error The error cause.
       */
      @Serializable
      data class OnFailed(val error: CrCardreaderResult) : CardReaderFeatureOutput()

      /**
       * For when a reader error has occurred.
       */
      @Serializable
      object OnReaderError : CardReaderFeatureOutput()
    }
  }
}
