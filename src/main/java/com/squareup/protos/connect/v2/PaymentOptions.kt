package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** How a checkout's payment is taken. No caller reads a field of it: what it carries is kept as unknown fields. */
class PaymentOptions(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is PaymentOptions && unknownFields == other.unknownFields

  override fun hashCode(): Int = listOf<Any?>(unknownFields).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentOptions> = ProtoAdapter.newMessageAdapter(PaymentOptions::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
