package com.squareup.protos.client.onboard

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The end of an onboarding flow. The project's own message: its fields' tags are the project's.
 */
class TerminalEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is TerminalEvent && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalEvent> = ProtoAdapter.newMessageAdapter(TerminalEvent::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
