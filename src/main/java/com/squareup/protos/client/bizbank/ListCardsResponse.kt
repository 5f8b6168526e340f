/*
 * Holds a list of card records and converts it to and from protocol-buffer bytes and Android
 * parcels. The outer adapter writes each card under tag 1 by handing it to the nested CardData
 * adapter, and decoding appends each tag-1 occurrence in wire order. CardData in turn passes its
 * state to the nested CardState adapter and its brand to the CardTender.Card.Brand adapter. An
 * enum number that either adapter does not recognise is kept as an unknown varint rather than
 * failing the decode. Messages are read-only; copy or newBuilder followed by build is how a
 * changed one is made.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.client.bills.CardTender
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
import okio.ByteString

/**
 * The merchant's Square cards. Only these fields are here so far; field and enum numbers follow the
 * order the callers name them, nothing else is known of them.
 */
class ListCardsResponse(
  cards: List<CardData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListCardsResponse, ListCardsResponse.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 is repeated, so the wire form is zero or more separate tag-1 entries, one per card, each
   * length-delimited.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.ListCardsResponse\$CardData#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val cards: List<CardData> = immutableCopyOf("cards", cards)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder takes the same list reference; Builder.cards replaces the list rather than
    // editing it, and build passes the list back through the constructor.
    builder.cards = cards
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListCardsResponse) return false
    // Unknown bytes take part in equality, so two responses with equal card lists differ if one
    // was decoded with extra tags.
    if (unknownFields() != other.unknownFields()) return false
    if (cards != other.cards) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Multiplying by 37 before adding the next field makes field order count; for example,
      // unknown bytes hashing to 2 and a card list hashing to 5 give 2 * 37 + 5 = 79.
      result = result * 37 + cards.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty card list is left out, so a response with no cards prints as ListCardsResponse{}.
    if (cards.isNotEmpty()) result += """cards=$cards"""
    return result.joinToString(prefix = "ListCardsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, including its unknown bytes.
   */
  fun copy(
    cards: List<CardData> = this.cards,
    unknownFields: ByteString = this.unknownFields()
  ): ListCardsResponse = ListCardsResponse(cards, unknownFields)

  class Builder : Message.Builder<ListCardsResponse, Builder>() {
    @JvmField
    var cards: List<CardData> = emptyList()

    fun cards(cards: List<CardData>): Builder {
      // The list is checked for null elements before it is stored, so build is not handed a list
      // with a null card through this setter.
      checkElementsNotNull(cards)
      this.cards = cards
      return this
    }

    override fun build(): ListCardsResponse = ListCardsResponse(
      cards = cards,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListCardsResponse> = object : ProtoAdapter<ListCardsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListCardsResponse::class,
      "type.googleapis.com/squareup.client.bizbank.ListCardsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListCardsResponse): Int {
        var size = value.unknownFields().size
        // Each card is sized as its own tag-1 entry with a length prefix; two cards of 10 encoded
        // bytes each add 2 * (1 key byte + 1 length byte + 10) = 24.
        size += CardData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cards)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListCardsResponse) {
        // Known fields are written before the preserved unknown bytes, so a decoded and re-encoded
        // response keeps every field, though unknown ones move to the end.
        CardData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListCardsResponse {
        val cards = mutableListOf<CardData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one complete CardData and appends it, so cards keep
            // their wire order and are never merged with one another.
            1 -> cards.add(CardData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListCardsResponse(
          cards = cards,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ListCardsResponse): ListCardsResponse = value.copy(
        cards = value.cards.redactElements(CardData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListCardsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * One Square card: its token, its state, the last four digits of its number, the name printed
   * on it and its brand.
   */
  class CardData(
    card_token: String? = null,
    card_state: CardData.CardState? = null,
    pan_last_four: String? = null,
    name_on_card: String? = null,
    card_brand: CardTender.Card.Brand? = null,
    is_activatable: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<CardData, CardData.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val card_token: String? = card_token

    /**
     * Holds only a known CardState; a number outside 1 to 8 never reaches this field and stays
     * among the unknown bytes instead (see decode).
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bizbank.ListCardsResponse\$CardData\$CardState#ADAPTER"
    )
    @JvmField
    val card_state: CardData.CardState? = card_state

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val pan_last_four: String? = pan_last_four

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name_on_card: String? = name_on_card

    /**
     * The brand enum comes from the bills package, and its adapter is the one used for tag 5
     * below.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.CardTender\$Card\$Brand#ADAPTER"
    )
    @JvmField
    val card_brand: CardTender.Card.Brand? = card_brand

    /** Whether the card can be activated now (an ordered card that has arrived). */
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_activatable: Boolean? = is_activatable

    /**
     * Every field and the unknown bytes are copied into the builder, so building without changes
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.card_token = card_token
      builder.card_state = card_state
      builder.pan_last_four = pan_last_four
      builder.name_on_card = name_on_card
      builder.card_brand = card_brand
      builder.is_activatable = is_activatable
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardData) return false
      // An unset field (null) is not equal to any set value, so a card with no state differs from
      // a card in any state.
      if (unknownFields() != other.unknownFields()) return false
      if (card_token != other.card_token) return false
      if (card_state != other.card_state) return false
      if (pan_last_four != other.pan_last_four) return false
      if (name_on_card != other.name_on_card) return false
      if (card_brand != other.card_brand) return false
      if (is_activatable != other.is_activatable) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        // Each null field contributes 0 after the multiply; for a card with every field null the
        // hash is the unknown-bytes hash times 37 to the sixth power, with Int overflow wrapping.
        result = result * 37 + (card_token?.hashCode() ?: 0)
        result = result * 37 + (card_state?.hashCode() ?: 0)
        result = result * 37 + (pan_last_four?.hashCode() ?: 0)
        result = result * 37 + (name_on_card?.hashCode() ?: 0)
        result = result * 37 + (card_brand?.hashCode() ?: 0)
        result = result * 37 + (is_activatable?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String fields pass through sanitize before printing, while the enum and boolean fields
      // print as they are, and null fields are left out.
      if (card_token != null) result += """card_token=${sanitize(card_token)}"""
      if (card_state != null) result += """card_state=$card_state"""
      if (pan_last_four != null) result += """pan_last_four=${sanitize(pan_last_four)}"""
      if (name_on_card != null) result += """name_on_card=${sanitize(name_on_card)}"""
      if (card_brand != null) result += """card_brand=$card_brand"""
      if (is_activatable != null) result += """is_activatable=$is_activatable"""
      return result.joinToString(prefix = "CardData{", separator = ", ", postfix = "}")
    }

    fun copy(
      card_token: String? = this.card_token,
      card_state: CardData.CardState? = this.card_state,
      pan_last_four: String? = this.pan_last_four,
      name_on_card: String? = this.name_on_card,
      card_brand: CardTender.Card.Brand? = this.card_brand,
      is_activatable: Boolean? = this.is_activatable,
      unknownFields: ByteString = this.unknownFields()
    ): CardData = CardData(card_token, card_state, pan_last_four, name_on_card, card_brand, is_activatable, unknownFields)

    class Builder : Message.Builder<CardData, Builder>() {
      // All builder fields start null and build passes them on unchecked, so a field that is never
      // set stays null in the message and is absent from the wire.
      @JvmField
      var card_token: String? = null

      @JvmField
      var card_state: CardData.CardState? = null

      @JvmField
      var pan_last_four: String? = null

      @JvmField
      var name_on_card: String? = null

      fun card_token(card_token: String?): Builder {
        this.card_token = card_token
        return this
      }

      fun card_state(card_state: CardData.CardState?): Builder {
        this.card_state = card_state
        return this
      }

      fun pan_last_four(pan_last_four: String?): Builder {
        this.pan_last_four = pan_last_four
        return this
      }

      fun name_on_card(name_on_card: String?): Builder {
        this.name_on_card = name_on_card
        return this
      }

      @JvmField
      var card_brand: CardTender.Card.Brand? = null

      fun card_brand(card_brand: CardTender.Card.Brand?): Builder {
        this.card_brand = card_brand
        return this
      }

      @JvmField
      var is_activatable: Boolean? = null

      fun is_activatable(is_activatable: Boolean?): Builder {
        this.is_activatable = is_activatable
        return this
      }

      override fun build(): CardData = CardData(
        card_token = card_token,
        card_state = card_state,
        pan_last_four = pan_last_four,
        name_on_card = name_on_card,
        card_brand = card_brand,
        is_activatable = is_activatable,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardData> = object : ProtoAdapter<CardData>(
        FieldEncoding.LENGTH_DELIMITED,
        CardData::class,
        "type.googleapis.com/squareup.client.bizbank.ListCardsResponse.CardData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: CardData): Int {
          var size = value.unknownFields().size
          // A null value adds 0 bytes, so only the fields that are set count; for example, a card
          // with only pan_last_four set to "1234" adds 1 key byte + 1 length byte + 4 = 6.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
          size += CardData.CardState.ADAPTER.encodedSizeWithTag(2, value.card_state)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pan_last_four)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name_on_card)
          size += CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(5, value.card_brand)
          // A set boolean costs 2 bytes: the tag-6 key and a one-byte varint.
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_activatable)
          return size
        }

        override fun encode(writer: ProtoWriter, value: CardData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token)
          CardData.CardState.ADAPTER.encodeWithTag(writer, 2, value.card_state)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pan_last_four)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name_on_card)
          CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 5, value.card_brand)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_activatable)
          // Known fields go first in tag order, and the unknown bytes are appended after them.
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): CardData {
          var card_token: String? = null
          var card_state: CardData.CardState? = null
          var pan_last_four: String? = null
          var name_on_card: String? = null
          var card_brand: CardTender.Card.Brand? = null
          var is_activatable: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each scalar tag simply assigns its variable, so if a tag repeats on the wire the
              // last value wins.
              1 -> card_token = ProtoAdapter.STRING.decode(reader)
              // An unrecognised state number, for example 9, makes the enum adapter throw; the
              // catch stores the raw 9 as an unknown varint under tag 2, so card_state stays null
              // but re-encoding still writes the 9.
              2 -> try {
                card_state = CardData.CardState.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> pan_last_four = ProtoAdapter.STRING.decode(reader)
              4 -> name_on_card = ProtoAdapter.STRING.decode(reader)
              // An unrecognised brand number is handled the same way under tag 5, leaving
              // card_brand null.
              5 -> try {
                card_brand = CardTender.Card.Brand.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              6 -> is_activatable = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Fields whose tags never appeared stay null, so a zero-length input decodes to a card
          // with every field null.
          return CardData(
            card_token = card_token,
            card_state = card_state,
            pan_last_four = pan_last_four,
            name_on_card = name_on_card,
            card_brand = card_brand,
            is_activatable = is_activatable,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps every known card field and drops only the unknown bytes.
        override fun redact(value: CardData): CardData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<CardData> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }

    /**
     * The wire numbers run from 1 to 8 in declaration order; fromValue must list each of them,
     * because the adapter decodes through it.
     */
    enum class CardState(
      override val value: Int
    ) : WireEnum {
      ISSUED(1),
      REVIEW_PENDING(2),
      CUSTOMIZATION_APPROVED(3),
      SHIPPED(4),
      ACTIVE_PENDING_2FA(5),
      ACTIVE(6),
      SUSPENDED(7),
      DISABLED(8),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CardState> = object : EnumAdapter<CardState>(
          CardState::class,
          Syntax.PROTO_2,
          null
        ) {
          override fun fromValue(value: Int): CardState? = CardState.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CardState? = when (value) {
          1 -> ISSUED
          2 -> REVIEW_PENDING
          3 -> CUSTOMIZATION_APPROVED
          4 -> SHIPPED
          5 -> ACTIVE_PENDING_2FA
          6 -> ACTIVE
          7 -> SUSPENDED
          8 -> DISABLED
          else -> null
        }
      }
    }
  }
}
