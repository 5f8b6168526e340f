/*
 * Holds a money value as an optional 64-bit amount and an optional currency, and converts it to
 * and from the protobuf wire form through the hand-written ADAPTER in the companion. Builder,
 * newBuilder and copy move the two fields and the unknown-field bytes between the immutable
 * message and a mutable form. build and decode both end in the same constructor. encode writes tag
 * 1, then tag 2, then any unknown bytes, and encodedSize must add up those same three parts. The
 * Parcelable CREATOR is made from ADAPTER as well.
 */
package com.squareup.protos.connect.v2.common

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

/**
 * An amount in the smallest unit of its currency (cents for USD), with the currency.
 */
class Money(
  amount: Long? = null,
  currency: Currency? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Money, Money.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val amount: Long? = amount

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.common.Currency#ADAPTER"
  )
  @JvmField
  val currency: Currency? = currency

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    // Unknown bytes take part in equality, so two values with the same amount and currency but
    // different unknown fields are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (amount?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so Money(amount = 150) prints Money{amount=150} and Money() prints
    // Money{}.
    if (amount != null) result += """amount=$amount"""
    if (currency != null) result += """currency=$currency"""
    return result.joinToString(prefix = "Money{", separator = ", ", postfix = "}")
  }

  fun copy(
    amount: Long? = this.amount,
    currency: Currency? = this.currency,
    unknownFields: ByteString = this.unknownFields()
  ): Money = Money(amount, currency, unknownFields)

  class Builder : Message.Builder<Money, Builder>() {
    @JvmField
    var amount: Long? = null

    @JvmField
    var currency: Currency? = null

    fun amount(amount: Long?): Builder {
      this.amount = amount
      return this
    }

    fun currency(currency: Currency?): Builder {
      this.currency = currency
      return this
    }

    override fun build(): Money = Money(
      amount = amount,
      currency = currency,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED,
      Money::class,
      "type.googleapis.com/squareup.connect.v2.common.Money",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Money): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
        size += Currency.ADAPTER.encodedSizeWithTag(2, value.currency)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Money) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
        Currency.ADAPTER.encodeWithTag(writer, 2, value.currency)
        // Unknown bytes go last, after the known tags, and encodedSize counts them too, so the
        // size and the written length stay in step.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Money {
        var amount: Long? = null
        var currency: Currency? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the one before, so the last
            // value on the wire wins.
            1 -> amount = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              currency = Currency.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A currency number with no matching constant is kept as an unknown varint field
              // under tag 2 instead of failing the decode, so a later encode writes it out again.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Money(
          amount = amount,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps amount and currency and drops only the unknown bytes.
      override fun redact(value: Money): Money = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Money> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
