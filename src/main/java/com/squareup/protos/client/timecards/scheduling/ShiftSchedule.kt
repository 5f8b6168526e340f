package com.squareup.protos.client.timecards.scheduling

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** A shift scheduled for an employee. No caller reads a field of it: what it carries is kept as unknown fields. */
class ShiftSchedule(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShiftSchedule, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is ShiftSchedule && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShiftSchedule> = ProtoAdapter.newMessageAdapter(ShiftSchedule::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
