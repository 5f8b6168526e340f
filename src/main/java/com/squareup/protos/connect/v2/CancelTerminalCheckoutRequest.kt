/*
 * Declares no fields, so two requests are equal exactly when their unknown-field bytes match, and
 * hashCode depends on those bytes alone. Its ADAPTER is derived by reflection and keeps unknown
 * tags so they can be encoded again.
 */
package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Cancels the terminal checkout that the path names. The project's own message: its fields' tags are the project's. */
class CancelTerminalCheckoutRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CancelTerminalCheckoutRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws on any call, because the message has no builder.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is CancelTerminalCheckoutRequest && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CancelTerminalCheckoutRequest> = ProtoAdapter.newMessageAdapter(CancelTerminalCheckoutRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
