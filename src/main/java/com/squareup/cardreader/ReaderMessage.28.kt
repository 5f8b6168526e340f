package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Abstract and serializable, so encoding through this type is polymorphic; concrete subclasses
 * must be registered in a serializers module.
 */
@Serializable
internal abstract class ReaderMessage {

  @Serializable
  internal abstract class ReaderOutput : ReaderMessage() {

    @Serializable
    internal abstract class CoreDumpFeatureOutput : ReaderOutput() {
      // Mirrors cr_coredump_result_t.
      @Serializable
      data class OnCheckForCoreDump(val crCoredumpResultSwigValue: Int)

      // Mirrors cr_coredump_result_t.
      @Serializable
      data class OnRetrieveCoreDump(val crCoredumpResultSwigValue: Int)
      @Serializable
      data class OnCoreDumpTriggered(val wasTriggered: Boolean) : CoreDumpFeatureOutput()
    }
  }
}
