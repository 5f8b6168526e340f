package com.squareup.protos.sub2.data

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** One feature that a subscription grants. No caller reads a field of it: what it carries is kept as unknown fields. */
class Feature(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Feature, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is Feature && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Feature> = ProtoAdapter.newMessageAdapter(Feature::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
