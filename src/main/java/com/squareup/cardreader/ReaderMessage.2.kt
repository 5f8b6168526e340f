package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
internal sealed class ReaderMessage {
  /**
   * Input events that can be consumed by the reader
   */
  @Serializable
  internal sealed class ReaderInput : ReaderMessage() {

    /**
     * Messages from ECR features
     */
    @Serializable
    internal sealed class EcrFeatureMessage : ReaderInput() {

      @Serializable
      data class SendResponseApdu(val data: ByteArray) : EcrFeatureMessage() {
        // The data arrays are compared by reference.
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is SendResponseApdu) return false

          if (data != other.data) return false

          return true
        }

        override fun hashCode(): Int {
          // Two instances sharing one array always get the same hash, because the hash comes from
          // the array's contents.
          return data.contentHashCode()
        }
      }
    }

    /**
     * Input events that provide input directly to the invocation lifecycle
     */
    @Serializable
    internal sealed class Lifecycle : ReaderInput()
  }
}
