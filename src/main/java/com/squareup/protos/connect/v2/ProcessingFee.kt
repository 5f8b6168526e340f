/*
 * Holds a payment's processing fee as three optional fields, plus raw bytes for any tags it
 * doesn't know. Equality and hashing both go through values(), and toString pairs the same field
 * order with the field names. There is no builder, so instances come only from the constructor or
 * from ADAPTER's decode.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A processing fee taken on a payment: when it took effect (RFC 3339), its type and amount.
 */
class ProcessingFee(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val effective_at: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val type: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val amount_money: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProcessingFee, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Shared by equals and hashCode, so both see the same three fields in the same order.
   */
  private fun values(): List<Any?> = listOf(effective_at, type, amount_money)

  override fun equals(other: Any?): Boolean =
    other === this || other is ProcessingFee && unknownFields == other.unknownFields && values() == other.values()

  /**
   * Cached in the base class after the first call; a computed hash of 0 looks like "not yet
   * computed", so that value is worked out again on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37 + values().hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields print: with just type set the text is ProcessingFee{type=...}, and with
   * none set it is ProcessingFee{}.
   */
  override fun toString(): String =
    listOf(effective_at, type, amount_money).let { "ProcessingFee{" + 
      listOf("effective_at", "type", "amount_money").zip(it).filter { (_, v) -> v != null }
        .joinToString { (k, v) -> "$k=$v" } + "}" }


  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<ProcessingFee> = ProtoAdapter.newMessageAdapter(ProcessingFee::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
