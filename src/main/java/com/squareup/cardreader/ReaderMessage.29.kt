package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Being sealed, subclasses are tagged by serial name automatically, without manual polymorphic
 * registration.
 */
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class CoreDumpFeatureOutput : ReaderOutput() {

      /**
       * OnCoreDumpInfo.
       * @param isCoredump: whether the reader reports a coredump.
       * @see OnCoreDumpReceived
       */
      @Serializable
      data class OnCoreDumpInfo(val isCoredump: Boolean) :
        CoreDumpFeatureOutput()

      /**
       * OnCoreDumpReceived.
       * @property [keyBytes]: coredump key bytes.
       * @property [dataBytes]: coredump data bytes.
       */
      @Serializable
      data class OnCoreDumpReceived(
        val keyBytes: List<Byte>,
        val dataBytes: List<Byte>,
      ) : CoreDumpFeatureOutput()
    }
  }

}
