package com.squareup.protos.sub2.data

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** A length of time, such as a subscription's renewal cycle. No caller reads a field of it: what it carries is kept as unknown fields. */
class Duration(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Duration, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is Duration && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Duration> = ProtoAdapter.newMessageAdapter(Duration::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
