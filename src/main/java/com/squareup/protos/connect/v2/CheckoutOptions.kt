/*
 * Holds a checkout request as an immutable Wire protocol-buffer message with twenty optional
 * fields, tagged 1 to 20, plus any bytes it could not match to a field, kept as unknown fields. No
 * encoding code is written here. The companion ADAPTER derives reading and writing by reflection
 * from the @WireField annotations on the constructor properties, so each tag and adapter string
 * must name a real field adapter. There is no builder, so Kotlin callers make instances with the
 * constructor's named defaults. The nested PaymentType enum maps its constants to wire numbers
 * through its own adapter.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/** The checkout that a checkout action asks a device to take. */
class CheckoutOptions(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val type: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val amount_money: Money? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val app_fee_money: Money? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reference_id: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val note: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val order_id: String? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val allowed_payment_methods: List<String> = emptyList(),
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val customer_id: String? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.protos.connect.v2.PaymentOptions#ADAPTER")
  @JvmField
  val payment_options: PaymentOptions? = null,
  @field:WireField(tag = 10, adapter = "com.squareup.protos.connect.v2.TerminalDeviceCheckoutOptions#ADAPTER")
  @JvmField
  val device_options: TerminalDeviceCheckoutOptions? = null,
  @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val deadline: String? = null,
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val required_input: List<String> = emptyList(),
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val payment_ids: List<String> = emptyList(),
  @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val owner_token: String? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val target_token: String? = null,
  @field:WireField(tag = 16, adapter = "com.squareup.protos.connect.v2.CheckoutOptions\$PaymentType#ADAPTER")
  @JvmField
  val payment_type: PaymentType? = null,
  @field:WireField(tag = 17, adapter = "com.squareup.protos.connect.v2.AuxiliaryInfo#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val auxiliary_info: List<AuxiliaryInfo> = emptyList(),
  @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val revenue_association_tags: List<String> = emptyList(),
  @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val team_member_id: String? = null,
  @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val cancel_reason_deprecated: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckoutOptions, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin and always throws AssertionError, because the builder type is Nothing. A
  // changed value has to be made through the constructor instead.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  // Two messages are equal only when their unknown bytes and all twenty fields match. Lists
  // compare element by element in order, so the same payment ids in another order make the
  // messages unequal.
  override fun equals(other: Any?): Boolean =
    other is CheckoutOptions && unknownFields == other.unknownFields &&
      type == other.type &&
      amount_money == other.amount_money &&
      app_fee_money == other.app_fee_money &&
      reference_id == other.reference_id &&
      note == other.note &&
      order_id == other.order_id &&
      allowed_payment_methods == other.allowed_payment_methods &&
      customer_id == other.customer_id &&
      payment_options == other.payment_options &&
      device_options == other.device_options &&
      deadline == other.deadline &&
      required_input == other.required_input &&
      payment_ids == other.payment_ids &&
      owner_token == other.owner_token &&
      target_token == other.target_token &&
      payment_type == other.payment_type &&
      auxiliary_info == other.auxiliary_info &&
      revenue_association_tags == other.revenue_association_tags &&
      team_member_id == other.team_member_id &&
      cancel_reason_deprecated == other.cancel_reason_deprecated

  // Hashes a fresh list of the unknown bytes and all twenty fields on every call, with nothing
  // cached. It covers exactly the values equals compares, which keeps equal messages hashing
  // alike.
  override fun hashCode(): Int = listOf<Any?>(unknownFields, type, amount_money, app_fee_money, reference_id, note, order_id, allowed_payment_methods, customer_id, payment_options, device_options, deadline, required_input, payment_ids, owner_token, target_token, payment_type, auxiliary_info, revenue_association_tags, team_member_id, cancel_reason_deprecated).hashCode()

  /** How the buyer pays: with a card or with a FeliCa e-money brand. */
  enum class PaymentType(override val value: Int) : WireEnum {
    // Number 0 is passed to the adapter below as its identity value. fromValue maps 0 to this
    // constant and each other listed number to the constant written beside it.
    PAYMENT_TYPE_DO_NOT_USE(0),
    CARD_PRESENT(1),
    MANUAL_CARD_ENTRY(2),
    FELICA_ALL(3),
    FELICA_TRANSPORTATION_GROUP(4),
    FELICA_QUICPAY(5),
    FELICA_ID(6);

    companion object {
      /**
       * Adapter that reads and writes PaymentType as its number, using fromValue to turn a number
       * back into a constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentType> =
        object : EnumAdapter<PaymentType>(PaymentType::class, Syntax.PROTO_2, PAYMENT_TYPE_DO_NOT_USE) {
          override fun fromValue(value: Int): PaymentType? = PaymentType.fromValue(value)
        }

      /**
       * Scans all seven constants in declaration order and returns the first whose number matches.
       * Returns null when none matches, for example for 7 or -1.
       */
      @JvmStatic
      fun fromValue(value: Int): PaymentType? = values().firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutOptions> = ProtoAdapter.newMessageAdapter(CheckoutOptions::class.java)

    /**
     * Java serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
