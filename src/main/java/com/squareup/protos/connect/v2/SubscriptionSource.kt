package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Where a subscription was created from. No caller reads a field of it: what it carries is kept as unknown fields. */
class SubscriptionSource(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionSource, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is SubscriptionSource && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionSource> = ProtoAdapter.newMessageAdapter(SubscriptionSource::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
