/*
 * Wraps a possibly empty list of errors under tag 1 as the reply to a cancel-action call. With no
 * builder, instances come from the constructor or from the reflective ADAPTER. Equality and
 * hashing cover the unknown bytes first and then the errors in list order.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.resources.Error
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** Whether the terminal action was canceled, or why not. The project's own message: its fields' tags are the project's. */
class CancelTerminalActionResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val errors: List<Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CancelTerminalActionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin, and it throws if reached from Java, because the builder type parameter is
   * Nothing.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is CancelTerminalActionResponse && unknownFields() == other.unknownFields() &&
    errors == other.errors

  override fun hashCode(): Int = listOf<Any?>(unknownFields(), errors).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CancelTerminalActionResponse> = ProtoAdapter.newMessageAdapter(CancelTerminalActionResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
