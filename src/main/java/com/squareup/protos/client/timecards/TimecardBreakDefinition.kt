package com.squareup.protos.client.timecards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** A kind of break the seller defines for timecards. No caller reads a field of it: what it carries is kept as unknown fields. */
class TimecardBreakDefinition(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TimecardBreakDefinition, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is TimecardBreakDefinition && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TimecardBreakDefinition> = ProtoAdapter.newMessageAdapter(TimecardBreakDefinition::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
