/*
 * Immutable Wire message for a payment with twenty tagged fields, two of them repeated lists. It
 * has no builder: instances come from the constructor or from ADAPTER, which reflects over the
 * WireField annotations. values() lines the fields up for equals and hashCode, while toString
 * keeps its own list of the same fields beside their names. Neither list is derived from the
 * constructor, so a field added there is left out of equality and printing until it is added to
 * both, in matching positions.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A payment as the Connect v2 API carries it. Times are RFC 3339 strings; status and source type
 * are carried as their names.
 */
class Payment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val created_at: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val updated_at: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val amount_money: Money? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val tip_money: Money? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_money: Money? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val app_fee_money: Money? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.connect.v2.ProcessingFee#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val processing_fee: List<ProcessingFee> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val status: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val source_type: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.protos.connect.v2.CardPaymentDetails#ADAPTER"
  )
  val card_details: CardPaymentDetails? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.protos.connect.v2.CashPaymentDetails#ADAPTER"
  )
  val cash_details: CashPaymentDetails? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val location_id: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val order_id: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val reference_id: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val employee_id: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val note: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val statement_description_identifier: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  val capabilities: List<String> = emptyList(),
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val receipt_number: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Payment, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Any call from Java throws AssertionError; Kotlin callers cannot see it, so changed copies are
  // made through the constructor.
  override fun newBuilder(): Nothing = throw AssertionError()

  // Both sides of equals pass through this list, so only its stability matters, not any particular
  // order.
  private fun values(): List<Any?> = listOf(id, created_at, updated_at, amount_money, tip_money, total_money, app_fee_money, processing_fee, status, source_type, card_details, cash_details, location_id, order_id, reference_id, employee_id, note, statement_description_identifier, capabilities, receipt_number)

  // Identity shortcut first, then the unknown bytes, then all twenty values pairwise; unset
  // repeated fields hold empty lists rather than null.
  override fun equals(other: Any?): Boolean =
    other === this || other is Payment && unknownFields == other.unknownFields && values() == other.values()

  // Cached in the base hashCode slot, where 0 means not yet computed. The unknown bytes' hash is
  // multiplied by 37 and the list hash of all values is added; a result of exactly 0 is recomputed
  // on each call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37 + values().hashCode()
      super.hashCode = result
    }
    return result
  }

  // Zips names with values, so both lists must keep the same order and length, because zip stops
  // at the shorter one. Null values are dropped but empty lists are not: a payment with only id
  // "p1" prints Payment{id=p1, processing_fee=[], capabilities=[]}, joined by the default ", "
  // separator.
  override fun toString(): String =
    listOf(id, created_at, updated_at, amount_money, tip_money, total_money, app_fee_money, processing_fee, status, source_type, card_details, cash_details, location_id, order_id, reference_id, employee_id, note, statement_description_identifier, capabilities, receipt_number).let { "Payment{" + 
      listOf("id", "created_at", "updated_at", "amount_money", "tip_money", "total_money", "app_fee_money", "processing_fee", "status", "source_type", "card_details", "cash_details", "location_id", "order_id", "reference_id", "employee_id", "note", "statement_description_identifier", "capabilities", "receipt_number").zip(it).filter { (_, v) -> v != null }
        .joinToString { (k, v) -> "$k=$v" } + "}" }


  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<Payment> = ProtoAdapter.newMessageAdapter(Payment::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
