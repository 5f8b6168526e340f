package com.squareup.protos.client.timecards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** A break taken during a timecard's shift. No caller reads a field of it: what it carries is kept as unknown fields. */
class TimecardBreak(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TimecardBreak, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is TimecardBreak && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TimecardBreak> = ProtoAdapter.newMessageAdapter(TimecardBreak::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
