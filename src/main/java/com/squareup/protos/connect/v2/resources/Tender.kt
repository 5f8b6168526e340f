/*
 * Tender and its nested CardDetails and DigitalWalletDetails are Wire protobuf messages written as
 * plain Kotlin classes. Each property carries a @WireField tag and adapter name, and each
 * companion ADAPTER, built by ProtoAdapter.newMessageAdapter, reads those annotations by
 * reflection to size, encode and decode the message. A tender embeds card details under tag 9,
 * wallet details under tag 10 and its Type as an enum number under tag 8. Tags that no property
 * declares travel in unknownFields, which equals and hashCode include. There is no builder, so a
 * changed tender is a new constructor call.
 */
package com.squareup.protos.connect.v2.resources

import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/** A payment toward an order: its id, amount and, for a card, the card payment's status. */
class Tender(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val id: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val amount_money: Money? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.connect.v2.resources.Tender${'$'}CardDetails#ADAPTER"
  )
  @JvmField
  val card_details: CardDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(tag = 8, adapter = "com.squareup.protos.connect.v2.resources.Tender${'$'}Type#ADAPTER")
  @JvmField
  val type: Type? = null,
  /** The project's own tag: when the tender was made, as an RFC 3339 timestamp. */
  @field:WireField(tag = 1002, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val created_at: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.connect.v2.resources.Tender${'$'}DigitalWalletDetails#ADAPTER"
  )
  @JvmField
  val digital_wallet_details: DigitalWalletDetails? = null
) : Message<Tender, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and throws AssertionError if reached. With Nothing as the builder type
   * these messages have no builder, so a changed copy comes from a new constructor call.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Because unknownFields is compared too, a tender decoded with extra unrecognised tags is not
   * equal to one built with the same known values.
   */
  override fun equals(other: Any?): Boolean =
    other is Tender && unknownFields() == other.unknownFields() && id == other.id &&
      amount_money == other.amount_money && card_details == other.card_details && type == other.type &&
      created_at == other.created_at && digital_wallet_details == other.digital_wallet_details

  /**
   * Hashes the same seven values that equals compares, so equal tenders hash alike; the hash is
   * recomputed on every call.
   */
  override fun hashCode(): Int =
    listOf(unknownFields(), id, amount_money, card_details, type, created_at, digital_wallet_details)
      .hashCode()

  /**
   * How the tender was paid. Values from 7 on are the project's own (the relocated proto copy
   * stops at OTHER).
   */
  enum class Type(override val value: Int) : WireEnum {
    // Each number is the value written on the wire, so renumbering a constant changes how stored
    // tenders decode. UNKNOWN_TYPE is the identity value given to the EnumAdapter.
    UNKNOWN_TYPE(0),
    CARD(1),
    CASH(2),
    THIRD_PARTY_CARD(3),
    SQUARE_GIFT_CARD(4),
    NO_SALE(5),
    OTHER(6),
    WALLET(7),
    CHECK(8),
    MERCHANT_GIFT_CARD(9),
    THIRD_PARTY_E_MONEY(10),
    BANK_ACCOUNT(11),
    BUY_NOW_PAY_LATER(12);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> =
        object : EnumAdapter<Type>(Type::class, Syntax.PROTO_2, UNKNOWN_TYPE) {
          override fun fromValue(value: Int): Type? = Type.fromValue(value)
        }

      /**
       * Scans the constants in declaration order and returns the first whose value matches.
       * fromValue(8) gives CHECK, while a number with no constant, such as 13, gives null, which
       * makes the adapter's decode throw EnumConstantNotFoundException.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = values().firstOrNull { it.value == value }
    }
  }

  /** The card part of a card tender. */
  class CardDetails(
    /** The card payment's status: AUTHORIZED, CAPTURED, VOIDED or FAILED. */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val status: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    /** The project's own tag: the card that paid. */
    @field:WireField(tag = 1001, adapter = "com.squareup.protos.connect.v2.resources.Card#ADAPTER")
    @JvmField
    val card: Card? = null
  ) : Message<CardDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean =
      other is CardDetails && unknownFields() == other.unknownFields() && status == other.status &&
        card == other.card

    override fun hashCode(): Int = listOf(unknownFields(), status, card).hashCode()

    companion object {
      // Reflective adapter that puts status under tag 1 and card under tag 1001, as the
      // annotations say, so the tags and not the constructor's parameter order fix the wire form.
      @JvmField
      val ADAPTER: ProtoAdapter<CardDetails> = ProtoAdapter.newMessageAdapter(CardDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  /** The digital wallet part of a wallet tender. */
  class DigitalWalletDetails(
    /** The wallet payment's status: AUTHORIZED, CAPTURED, VOIDED or FAILED. */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val status: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DigitalWalletDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean =
      other is DigitalWalletDetails && unknownFields() == other.unknownFields() &&
        status == other.status

    override fun hashCode(): Int = listOf(unknownFields(), status).hashCode()

    companion object {
      // Only status is declared, under tag 1; any other tag read for this message is kept in
      // unknownFields.
      @JvmField
      val ADAPTER: ProtoAdapter<DigitalWalletDetails> =
        ProtoAdapter.newMessageAdapter(DigitalWalletDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Tender> = ProtoAdapter.newMessageAdapter(Tender::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
