package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** Creates a terminal action (a device ping, for one), once per idempotency key. The project's own message: its fields' tags are the project's. */
class CreateTerminalActionRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateTerminalActionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is CreateTerminalActionRequest && unknownFields() == other.unknownFields() &&
    idempotency_key == other.idempotency_key

  override fun hashCode(): Int = listOf<Any?>(unknownFields(), idempotency_key).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateTerminalActionRequest> = ProtoAdapter.newMessageAdapter(CreateTerminalActionRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
