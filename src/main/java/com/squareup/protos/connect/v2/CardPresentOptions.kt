/*
 * Records two optional facts about a card-present read, a Boolean under tag 1 and a string under
 * tag 2, and converts them among an immutable message, a mutable Builder, wire bytes and Android
 * parcels. The hand-written ADAPTER sizes, writes and reads the same two tags in the same order
 * and carries unknown tags through as raw bytes. A null Boolean means the field was absent, while
 * false is a real value that is written to the wire. redact keeps both fields and removes only the
 * unknown bytes.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** Whether a chip reader was at hand, and why a chip card was not dipped when it wasn't. */
public class CardPresentOptions(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  public val is_emv_capable_reader_present: Boolean? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val chip_card_fallback_indicator: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CardPresentOptions, CardPresentOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes into a fresh Builder, so calling build() on it
   * without changes gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.is_emv_capable_reader_present = is_emv_capable_reader_present
    builder.chip_card_fallback_indicator = chip_card_fallback_indicator
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardPresentOptions) return false
    if (unknownFields != other.unknownFields) return false
    // Compares Boolean? values, so null and false are unequal.
    if (is_emv_capable_reader_present != other.is_emv_capable_reader_present) return false
    if (chip_card_fallback_indicator != other.chip_card_fallback_indicator) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks an uncomputed cache in the base class, so a combined hash of zero is recomputed
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (is_emv_capable_reader_present?.hashCode() ?: 0)
      result = result * 37 + (chip_card_fallback_indicator?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A present false still prints, as is_emv_capable_reader_present=false; only null fields are
    // left out.
    if (is_emv_capable_reader_present != null) result += """is_emv_capable_reader_present=$is_emv_capable_reader_present"""
    if (chip_card_fallback_indicator != null) result += """chip_card_fallback_indicator=$chip_card_fallback_indicator"""
    return result.joinToString(prefix = "CardPresentOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    is_emv_capable_reader_present: Boolean? = this.is_emv_capable_reader_present,
    chip_card_fallback_indicator: String? = this.chip_card_fallback_indicator,
    unknownFields: ByteString = this.unknownFields
  ): CardPresentOptions = CardPresentOptions(is_emv_capable_reader_present, chip_card_fallback_indicator,  unknownFields)

  public class Builder : Message.Builder<CardPresentOptions, Builder>() {
    @JvmField
    public var is_emv_capable_reader_present: Boolean? = null

    @JvmField
    public var chip_card_fallback_indicator: String? = null

    public fun is_emv_capable_reader_present(is_emv_capable_reader_present: Boolean?): Builder {
      this.is_emv_capable_reader_present = is_emv_capable_reader_present
      return this
    }

    public fun chip_card_fallback_indicator(chip_card_fallback_indicator: String?): Builder {
      this.chip_card_fallback_indicator = chip_card_fallback_indicator
      return this
    }

    // Each call returns a new immutable instance, so the Builder can be changed and built again.
    public override fun build(): CardPresentOptions = CardPresentOptions(
      is_emv_capable_reader_present = is_emv_capable_reader_present,
      chip_card_fallback_indicator = chip_card_fallback_indicator,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardPresentOptions> = object : ProtoAdapter<CardPresentOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      CardPresentOptions::class,
      "type.googleapis.com/squareup.connect.v2.CardPresentOptions",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(value: CardPresentOptions): Int {
        var size = value.unknownFields.size
        // false takes two bytes, one for the tag-1 key and one for the value; null adds nothing.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_emv_capable_reader_present)
        // A two-character indicator takes one key byte, one length byte and two text bytes, four
        // in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.chip_card_fallback_indicator)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CardPresentOptions): Unit {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_emv_capable_reader_present)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.chip_card_fallback_indicator)
        // Must come after the known fields so that the bytes written equal the count from
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CardPresentOptions {
        var is_emv_capable_reader_present: Boolean? = null
        var chip_card_fallback_indicator: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> is_emv_capable_reader_present = ProtoAdapter.BOOL.decode(reader)
            2 -> chip_card_fallback_indicator = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardPresentOptions(
          is_emv_capable_reader_present = is_emv_capable_reader_present,
          chip_card_fallback_indicator = chip_card_fallback_indicator,
          unknownFields = unknownFields
        )
      }

      // Neither field is cleared; only the unknown bytes are dropped.
      public override fun redact(value: CardPresentOptions): CardPresentOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<CardPresentOptions> = AndroidMessage.newCreator(ADAPTER)
  }
}
