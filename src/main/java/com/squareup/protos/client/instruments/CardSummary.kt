/*
 * Models a saved card as three optional fields: the card from CardTender, its expiry from
 * CardData.KeyedCard and the name on it, under tags 1 to 3. The companion ADAPTER encodes, decodes
 * and redacts them. Instances have read-only fields and are made through the constructor's
 * defaults, copy, the Java-style Builder or decode, and each of these ends in the primary
 * constructor. Decoding keeps unknown tags as raw bytes so that re-encoding preserves them.
 */
package com.squareup.protos.client.instruments

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import okio.ByteString

/**
 * A card kept on file, as the server shows it: the card (brand and last digits), when it expires
 * and the name on it.
 */
class CardSummary(
  card: CardTender.Card? = null,
  expiration_date: CardData.KeyedCard.Expiry? = null,
  cardholder_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CardSummary, CardSummary.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bills.CardTender\$Card#ADAPTER"
  )
  @JvmField
  val card: CardTender.Card? = card

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.bills.CardData\$KeyedCard\$Expiry#ADAPTER"
  )
  @JvmField
  val expiration_date: CardData.KeyedCard.Expiry? = expiration_date

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cardholder_name: String? = cardholder_name

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card = card
    builder.expiration_date = expiration_date
    builder.cardholder_name = cardholder_name
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardSummary) return false
    if (unknownFields() != other.unknownFields()) return false
    if (card != other.card) return false
    if (expiration_date != other.expiration_date) return false
    if (cardholder_name != other.cardholder_name) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache kept in the Message base class, and 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (card?.hashCode() ?: 0)
      result = result * 37 + (expiration_date?.hashCode() ?: 0)
      result = result * 37 + (cardholder_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (card != null) result += """card=$card"""
    if (expiration_date != null) result += """expiration_date=$expiration_date"""
    // Only the string field goes through sanitize; the nested messages print through their own
    // toString. With nothing set the result is "CardSummary{}".
    if (cardholder_name != null) result += """cardholder_name=${sanitize(cardholder_name)}"""
    return result.joinToString(prefix = "CardSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(cardholder_name = null) keeps the card,
   * the expiry and the unknown bytes and drops only the name.
   */
  fun copy(
    card: CardTender.Card? = this.card,
    expiration_date: CardData.KeyedCard.Expiry? = this.expiration_date,
    cardholder_name: String? = this.cardholder_name,
    unknownFields: ByteString = this.unknownFields()
  ): CardSummary = CardSummary(card, expiration_date, cardholder_name, unknownFields)

  /**
   * Lets Java code set fields one at a time; each setter accepts null and returns the builder for
   * chaining.
   */
  class Builder : Message.Builder<CardSummary, Builder>() {
    @JvmField
    var card: CardTender.Card? = null

    @JvmField
    var expiration_date: CardData.KeyedCard.Expiry? = null

    @JvmField
    var cardholder_name: String? = null

    fun card(card: CardTender.Card?): Builder {
      this.card = card
      return this
    }

    fun expiration_date(expiration_date: CardData.KeyedCard.Expiry?): Builder {
      this.expiration_date = expiration_date
      return this
    }

    fun cardholder_name(cardholder_name: String?): Builder {
      this.cardholder_name = cardholder_name
      return this
    }

    override fun build(): CardSummary = CardSummary(
      card = card,
      expiration_date = expiration_date,
      cardholder_name = cardholder_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CardSummary> = object : ProtoAdapter<CardSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      CardSummary::class,
      "type.googleapis.com/squareup.client.instruments.CardSummary",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CardSummary): Int {
        // Starting from the unknown bytes' size and adding each present field's tagged size gives
        // exactly the length encode writes.
        var size = value.unknownFields().size
        size += CardTender.Card.ADAPTER.encodedSizeWithTag(1, value.card)
        size += CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(2, value.expiration_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cardholder_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CardSummary) {
        // Fields are written in tag order and the unknown bytes after them; a null field writes
        // nothing.
        CardTender.Card.ADAPTER.encodeWithTag(writer, 1, value.card)
        CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 2, value.expiration_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cardholder_name)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): CardSummary {
        var card: CardTender.Card? = null
        var expiration_date: CardData.KeyedCard.Expiry? = null
        var cardholder_name: String? = null
        // forEachTag runs the lambda once per tag and returns the bytes recorded by
        // readUnknownField. A tag seen twice keeps the value decoded last.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card = CardTender.Card.ADAPTER.decode(reader)
            2 -> expiration_date = CardData.KeyedCard.Expiry.ADAPTER.decode(reader)
            3 -> cardholder_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardSummary(
          card = card,
          expiration_date = expiration_date,
          cardholder_name = cardholder_name,
          unknownFields = unknownFields
        )
      }

      // The two nested messages go through their adapters' redact, and ?.let leaves a null field
      // null instead of calling redact on it. cardholder_name keeps its value through copy's
      // default.
      override fun redact(value: CardSummary): CardSummary = value.copy(
        card = value.card?.let(CardTender.Card.ADAPTER::redact),
        expiration_date = value.expiration_date?.let(CardData.KeyedCard.Expiry.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared after ADAPTER because companion properties initialise in order, so the adapter is
     * set when newCreator runs.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CardSummary> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
