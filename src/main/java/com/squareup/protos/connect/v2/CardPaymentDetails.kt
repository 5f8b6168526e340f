/*
 * Carries ten optional fields under tags 1 to 10: nine plain strings and one nested Card.
 * Equality, hashing and toString all walk the fields in tag order. values() feeds equality and
 * hashing, while toString keeps its own copy of that list beside a parallel list of names, so a
 * new field must be added to all three in the same position. Encoding and decoding come from the
 * reflective ADAPTER.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.resources.Card
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The card side of a payment: the card, how it was read, the authorization state and the chip
 * application data. Enum-like fields are carried as their names.
 */
class CardPaymentDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val status: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.resources.Card#ADAPTER"
  )
  val card: Card? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val entry_method: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val auth_result_code: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val application_identifier: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val application_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val application_transaction_counter: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val verification_method: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val verification_results: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val account_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CardPaymentDetails, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Throws if reached, because the builder type is Nothing; instances come from the constructor or
   * from ADAPTER.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The order here must match the name list in toString, position for position.
   */
  private fun values(): List<Any?> = listOf(status, card, entry_method, auth_result_code, application_identifier, application_name, application_transaction_counter, verification_method, verification_results, account_type)

  override fun equals(other: Any?): Boolean =
    other === this || other is CardPaymentDetails && unknownFields == other.unknownFields && values() == other.values()

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The hash is cached in the base class, where zero means unset, so a result of exactly zero
      // is recomputed on each call.
      result = unknownFields.hashCode() * 37 + values().hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String =
    listOf(status, card, entry_method, auth_result_code, application_identifier, application_name, application_transaction_counter, verification_method, verification_results, account_type).let { "CardPaymentDetails{" + 
      listOf("status", "card", "entry_method", "auth_result_code", "application_identifier", "application_name", "application_transaction_counter", "verification_method", "verification_results", "account_type").zip(it).filter { (_, v) -> v != null }
        .joinToString { (k, v) -> "$k=$v" } + "}" }


  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<CardPaymentDetails> = ProtoAdapter.newMessageAdapter(CardPaymentDetails::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
