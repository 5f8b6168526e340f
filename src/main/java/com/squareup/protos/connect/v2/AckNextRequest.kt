/*
 * Defines an empty message with no declared fields, so the only data an instance carries, compares
 * and hashes is its bytes of unknown fields. Instances come from the constructor or from ADAPTER,
 * which is derived by reflection.
 */
package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Acknowledges the terminal's next pending item. The project's own message: its fields' tags are the project's. */
class AckNextRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AckNextRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, and any call throws, because the message has no builder type.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is AckNextRequest && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AckNextRequest> = ProtoAdapter.newMessageAdapter(AckNextRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
