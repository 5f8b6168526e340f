/*
 * Pairs an instrument's token with an optional CardSummary, nesting that message under tag 2. The
 * companion ADAPTER writes the token and card in tag order followed by the unknown bytes, and
 * reads them back while collecting unrecognised tags. It redacts by handing the card to
 * CardSummary.ADAPTER. Builder, copy and decode all construct through the primary constructor,
 * whose parameters default to null and empty bytes.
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
import okio.ByteString

/**
 * A payment instrument kept on file for a customer: its token and, for a card, the card.
 */
class InstrumentSummary(
  instrument_token: String? = null,
  card: CardSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<InstrumentSummary, InstrumentSummary.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Any non-null string, including an empty one, is written and so survives a round trip; only
   * null is left off the wire.
   */
  @JvmField
  val instrument_token: String? = instrument_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.instruments.CardSummary#ADAPTER"
  )
  /**
   * Nested message, written as a length-delimited field under tag 2 of this message.
   */
  @JvmField
  val card: CardSummary? = card

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.instrument_token = instrument_token
    builder.card = card
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstrumentSummary) return false
    // The card is compared through CardSummary.equals, so differences in its own unknown bytes
    // also make the two summaries unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (instrument_token != other.instrument_token) return false
    if (card != other.card) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (instrument_token?.hashCode() ?: 0)
      // Each step multiplies by 37 before adding. With unknown bytes hashing to u, a token hashing
      // to t and no card, the result is (u * 37 + t) * 37.
      result = result * 37 + (card?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token passes through sanitize; the card prints through CardSummary.toString, and null
    // fields are left out.
    if (instrument_token != null) result += """instrument_token=${sanitize(instrument_token)}"""
    if (card != null) result += """card=$card"""
    return result.joinToString(prefix = "InstrumentSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep the current values, so copy(card = null) changes only the card.
   */
  fun copy(
    instrument_token: String? = this.instrument_token,
    card: CardSummary? = this.card,
    unknownFields: ByteString = this.unknownFields()
  ): InstrumentSummary = InstrumentSummary(instrument_token, card, unknownFields)

  class Builder : Message.Builder<InstrumentSummary, Builder>() {
    @JvmField
    var instrument_token: String? = null

    @JvmField
    var card: CardSummary? = null

    fun instrument_token(instrument_token: String?): Builder {
      this.instrument_token = instrument_token
      return this
    }

    fun card(card: CardSummary?): Builder {
      this.card = card
      return this
    }

    override fun build(): InstrumentSummary = InstrumentSummary(
      instrument_token = instrument_token,
      card = card,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstrumentSummary> = object : ProtoAdapter<InstrumentSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      InstrumentSummary::class,
      "type.googleapis.com/squareup.client.instruments.InstrumentSummary",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: InstrumentSummary): Int {
        var size = value.unknownFields().size
        // The nested card's size includes its own tag and length prefix, as CardSummary.ADAPTER
        // computes them.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token)
        size += CardSummary.ADAPTER.encodedSizeWithTag(2, value.card)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InstrumentSummary) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token)
        CardSummary.ADAPTER.encodeWithTag(writer, 2, value.card)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): InstrumentSummary {
        var instrument_token: String? = null
        var card: CardSummary? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> instrument_token = ProtoAdapter.STRING.decode(reader)
            // Delegates to CardSummary's adapter, which reads to the end of that length-delimited
            // field.
            2 -> card = CardSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstrumentSummary(
          instrument_token = instrument_token,
          card = card,
          unknownFields = unknownFields
        )
      }

      // The token is kept, the card is passed through CardSummary.ADAPTER.redact, and this
      // message's unknown bytes are dropped.
      override fun redact(value: InstrumentSummary): InstrumentSummary = value.copy(
        card = value.card?.let(CardSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Follows ADAPTER so that newCreator receives an initialised adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<InstrumentSummary> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
