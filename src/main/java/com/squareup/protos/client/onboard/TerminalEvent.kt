package com.squareup.protos.client.onboard

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The end of an onboarding flow, with the outcome's name (finished, errored, cancelled,
 * unsupported). The project's own message: its fields' tags are the project's.
 */
class TerminalEvent(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val result: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is TerminalEvent && unknownFields() == other.unknownFields() &&
    result == other.result

  override fun hashCode(): Int = listOf<Any?>(unknownFields(), result).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalEvent> = ProtoAdapter.newMessageAdapter(TerminalEvent::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
