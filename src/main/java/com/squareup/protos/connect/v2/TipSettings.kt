package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** The tipping a device offers during a checkout. No caller reads a field of it: what it carries is kept as unknown fields. */
class TipSettings(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TipSettings, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is TipSettings && unknownFields == other.unknownFields

  override fun hashCode(): Int = listOf<Any?>(unknownFields).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TipSettings> = ProtoAdapter.newMessageAdapter(TipSettings::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
