package com.squareup.protos.client.timecards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** An employee's timecard: one shift from clock-in to clock-out. No caller reads a field of it: what it carries is kept as unknown fields. */
class Timecard(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Timecard, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is Timecard && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Timecard> = ProtoAdapter.newMessageAdapter(Timecard::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
