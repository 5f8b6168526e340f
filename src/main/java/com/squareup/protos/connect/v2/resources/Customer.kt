package com.squareup.protos.connect.v2.resources

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** A buyer in the seller's customer directory. No caller reads a field of it: what it carries is kept as unknown fields. */
class Customer(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Customer, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is Customer && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Customer> = ProtoAdapter.newMessageAdapter(Customer::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
