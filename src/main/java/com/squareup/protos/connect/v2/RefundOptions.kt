/*
 * Carries the refund a device is asked to take as nine optional fields (ids, card details, amount,
 * a card for the card-not-present case, a reason and two older string fields), plus raw bytes for
 * tags it doesn't know. Each field is a public JVM field tied to its wire tag by WireField, and
 * ADAPTER reads those annotations to encode and decode it. There is no builder, so a changed
 * refund means constructing a new instance.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Card
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** The refund that a refund action asks a device to take. */
class RefundOptions(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val refund_id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val payment_id: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.connect.v2.CardPaymentDetails#ADAPTER")
  @JvmField
  val card_details: CardPaymentDetails? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val order_id: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val amount_money: Money? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.protos.connect.v2.resources.Card#ADAPTER")
  @JvmField
  val cnp_refund_options: Card? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reason: String? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reference_id_deprecated: String? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val note_deprecated: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RefundOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Equal only when the unknown-field bytes and all nine fields match; nested values such as Money
   * and Card compare through their own equals.
   */
  override fun equals(other: Any?): Boolean =
    other is RefundOptions && unknownFields == other.unknownFields &&
      refund_id == other.refund_id &&
      payment_id == other.payment_id &&
      card_details == other.card_details &&
      order_id == other.order_id &&
      amount_money == other.amount_money &&
      cnp_refund_options == other.cnp_refund_options &&
      reason == other.reason &&
      reference_id_deprecated == other.reference_id_deprecated &&
      note_deprecated == other.note_deprecated

  /**
   * Recomputed on each call from a list of the unknown bytes and the nine fields, in the same
   * order equals checks them; nothing is cached.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields, refund_id, payment_id, card_details, order_id, amount_money, cnp_refund_options, reason, reference_id_deprecated, note_deprecated).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RefundOptions> = ProtoAdapter.newMessageAdapter(RefundOptions::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
