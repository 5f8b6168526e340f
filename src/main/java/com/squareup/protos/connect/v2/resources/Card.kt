/*
 * Card is a Kotlin Wire message with no builder. Instances come from the constructor's named,
 * defaulted parameters and are serialized by a reflective ADAPTER built from the field
 * annotations. Fields that can't be null default to OTHER_BRAND, empty text and zero, while id,
 * cardholder_name and pan_sequence_number default to null. Brand maps wire numbers to constants
 * through a linear lookup that gives null for numbers it lacks. equals and hashCode share the same
 * seven-value list.
 */
package com.squareup.protos.connect.v2.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A payment card as the Connect v2 API carries it: brand, last four digits, expiry, the name on
 * it and its PAN sequence number.
 */
class Card(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.resources.Card\$Brand#ADAPTER"
  )
  val card_brand: Brand = Brand.OTHER_BRAND,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val last_4: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val exp_month: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val exp_year: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val cardholder_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val pan_sequence_number: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Card, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin and throws if reached from Java; copies are made through the constructor
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  private fun values(): List<Any?> = listOf(id, card_brand, last_4, exp_month, exp_year, cardholder_name, pan_sequence_number)

  override fun equals(other: Any?): Boolean =
    other === this || other is Card && unknownFields == other.unknownFields && values() == other.values()

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Multiplies the unknownFields hash by 37 and adds the list hash, then caches the result in
      // the inherited field; a computed 0 is recomputed on every call.
      result = unknownFields.hashCode() * 37 + values().hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Names and values are zipped in the same order and nulls are dropped, so Card() prints
   * card_brand, last_4, exp_month and exp_year only.
   */
  override fun toString(): String =
    listOf(id, card_brand, last_4, exp_month, exp_year, cardholder_name, pan_sequence_number).let { "Card{" + 
      listOf("id", "card_brand", "last_4", "exp_month", "exp_year", "cardholder_name", "pan_sequence_number").zip(it).filter { (_, v) -> v != null }
        .joinToString { (k, v) -> "$k=$v" } + "}" }

  enum class Brand(
    override val value: Int
  ) : WireEnum {
    OTHER_BRAND(0),
    VISA(1),
    MASTERCARD(2),
    AMERICAN_EXPRESS(3),
    DISCOVER(4),
    DISCOVER_DINERS(5),
    JCB(6),
    CHINA_UNIONPAY(7),
    SQUARE_GIFT_CARD(8),
    EFTPOS(9),
    FELICA(10),
    INTERAC(11),
    SQUARE_CAPITAL_CARD(12);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Brand> = object : EnumAdapter<Brand>(Brand::class, Syntax.PROTO_3, OTHER_BRAND) {
        override fun fromValue(value: Int): Brand? = Brand.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Brand? = values().firstOrNull { it.value == value }
    }
  }

  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<Card> = ProtoAdapter.newMessageAdapter(Card::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
