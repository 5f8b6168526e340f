/*
 * A Wire protocol-buffer message for a card: an optional brand enum, a pan_suffix string, a
 * supports_instant_deposit flag and an instrument_token string, under tags 1 to 4. Every field is
 * nullable and defaults to null, and Android code can pass the message in a Parcel through
 * CREATOR. newBuilder() and copy() both start from the current values. ADAPTER's decode reads tags
 * into local variables and then calls the constructor once. encode writes tags 1 to 4 and then the
 * unknown-field bytes, and redact keeps every named field and drops only the unknown ones.
 */
package com.squareup.protos.client.deposits

import android.os.Parcelable
import com.squareup.protos.client.bills.CardTender
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A debit card linked for deposits: its brand, the last digits of its number, whether it takes instant deposits
 * and the token of its instrument.
 */
class CardInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bills.CardTender${'$'}Card${'$'}Brand#ADAPTER"
  )
  @JvmField
  val brand: CardTender.Card.Brand? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val pan_suffix: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val supports_instant_deposit: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val instrument_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CardInfo, CardInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves all four fields and the unknown-field bytes into the Builder, so build() without changes
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.brand = brand
    builder.pan_suffix = pan_suffix
    builder.supports_instant_deposit = supports_instant_deposit
    builder.instrument_token = instrument_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardInfo) return false
    // Kotlin's != calls equals with null handling, so two null fields count as equal; unknown
    // fields take part too.
    if (unknownFields != other.unknownFields) return false
    if (brand != other.brand) return false
    if (pan_suffix != other.pan_suffix) return false
    if (supports_instant_deposit != other.supports_instant_deposit) return false
    if (instrument_token != other.instrument_token) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message's hashCode field, with 0 meaning not computed. With unknown-field hash h
    // and only supports_instant_deposit = true (Boolean hash 1231), the steps give h*37, h*37²,
    // h*37³+1231, then h*37⁴+45547.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (pan_suffix?.hashCode() ?: 0)
      result = result * 37 + (supports_instant_deposit?.hashCode() ?: 0)
      result = result * 37 + (instrument_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, joined by ", " between "CardInfo{" and "}", so with nothing
   * set the output is "CardInfo{}". The two strings go through sanitize, while brand and the
   * Boolean are printed as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (brand != null) result += """brand=$brand"""
    if (pan_suffix != null) result += """pan_suffix=${sanitize(pan_suffix)}"""
    if (supports_instant_deposit != null) result += """supports_instant_deposit=$supports_instant_deposit"""
    if (instrument_token != null) result += """instrument_token=${sanitize(instrument_token)}"""
    return result.joinToString(prefix = "CardInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to this instance's value, so copy(pan_suffix = x) changes only that
   * field; redact uses it to swap only unknownFields.
   */
  fun copy(
    brand: CardTender.Card.Brand? = this.brand,
    pan_suffix: String? = this.pan_suffix,
    supports_instant_deposit: Boolean? = this.supports_instant_deposit,
    instrument_token: String? = this.instrument_token,
    unknownFields: ByteString = this.unknownFields
  ): CardInfo = CardInfo(brand, pan_suffix, supports_instant_deposit, instrument_token, unknownFields)

  class Builder : Message.Builder<CardInfo, Builder>() {
    @JvmField
    var brand: CardTender.Card.Brand? = null

    @JvmField
    var pan_suffix: String? = null

    @JvmField
    var supports_instant_deposit: Boolean? = null

    @JvmField
    var instrument_token: String? = null

    fun brand(brand: CardTender.Card.Brand?): Builder {
      this.brand = brand
      return this
    }

    fun pan_suffix(pan_suffix: String?): Builder {
      this.pan_suffix = pan_suffix
      return this
    }

    fun supports_instant_deposit(supports_instant_deposit: Boolean?): Builder {
      this.supports_instant_deposit = supports_instant_deposit
      return this
    }

    fun instrument_token(instrument_token: String?): Builder {
      this.instrument_token = instrument_token
      return this
    }

    // buildUnknownFields() collects the bytes added through addUnknownFields into the new message.
    override fun build(): CardInfo =
      CardInfo(brand, pan_suffix, supports_instant_deposit, instrument_token, buildUnknownFields())
  }

  companion object {
    /**
     * Shared by Parcel handling through CREATOR and by any parent message that nests a CardInfo.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CardInfo> = object : ProtoAdapter<CardInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      CardInfo::class,
      "type.googleapis.com/squareup.client.deposits.CardInfo",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: CardInfo): Int {
        // Counts unknown bytes first while encode writes them last; only the total matters, and it
        // must equal what encode writes.
        var size = value.unknownFields.size
        size += CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(1, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pan_suffix)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.supports_instant_deposit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.instrument_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CardInfo) {
        // Writes tags 1 to 4 in order, then the saved unknown bytes unchanged.
        CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 1, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pan_suffix)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.supports_instant_deposit)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.instrument_token)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are read into locals and the message is built once at the end; a tag seen twice
      // keeps its last value.
      override fun decode(reader: ProtoReader): CardInfo {
        var brand: CardTender.Card.Brand? = null
        var pan_suffix: String? = null
        var supports_instant_deposit: Boolean? = null
        var instrument_token: String? = null
        // forEachTag runs the block for each tag until the end of the message and returns the
        // unknown fields gathered along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              brand = CardTender.Card.Brand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A brand number with no constant leaves brand null and is kept as a VARINT under
              // tag 1, so re-encoding writes it back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> pan_suffix = ProtoAdapter.STRING.decode(reader)
            3 -> supports_instant_deposit = ProtoAdapter.BOOL.decode(reader)
            4 -> instrument_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardInfo(brand, pan_suffix, supports_instant_deposit, instrument_token, unknownFields)
      }

      // Keeps brand, pan_suffix, supports_instant_deposit and instrument_token as they are and
      // clears only the unknown fields.
      override fun redact(value: CardInfo): CardInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builds Parcel support on ADAPTER, so a parceled CardInfo holds its protocol-buffer bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CardInfo> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
