/*
 * Pairs two optional Money amounts, the buyer-supplied one under tag 1 and the change back under
 * tag 2, and converts them among the message, a mutable Builder, wire bytes and Android parcels.
 * The hand-written ADAPTER hands each amount to Money.ADAPTER for sizing, writing and reading, so
 * nested amounts travel as length-delimited submessages. Unknown tags survive decode, copy,
 * newBuilder and encode as raw bytes. redact goes into each amount and redacts it with Money's own
 * adapter before it drops the unknown bytes.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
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
 * The cash details of a payment: what the buyer handed over and the change given back. Both
 * amounts are optional.
 */
public class CashPaymentDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  @JvmField
  public val buyer_supplied_money: Money? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  @JvmField
  public val change_back_money: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CashPaymentDetails, CashPaymentDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands the same Money references to the Builder and does not rebuild them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.buyer_supplied_money = buyer_supplied_money
    builder.change_back_money = change_back_money
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CashPaymentDetails) return false
    if (unknownFields != other.unknownFields) return false
    // The amounts are compared only after the unknown bytes match, and an amount that is null on
    // both sides counts as equal.
    if (buyer_supplied_money != other.buyer_supplied_money) return false
    if (change_back_money != other.change_back_money) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means not yet cached in the base class, so a combined hash of zero is recomputed on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (buyer_supplied_money?.hashCode() ?: 0)
      result = result * 37 + (change_back_money?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent amounts are skipped, so a message with neither amount prints as CashPaymentDetails{}.
    if (buyer_supplied_money != null) result += """buyer_supplied_money=$buyer_supplied_money"""
    if (change_back_money != null) result += """change_back_money=$change_back_money"""
    return result.joinToString(prefix = "CashPaymentDetails{", separator = ", ", postfix = "}")
  }

  public fun copy(
    buyer_supplied_money: Money? = this.buyer_supplied_money,
    change_back_money: Money? = this.change_back_money,
    unknownFields: ByteString = this.unknownFields
  ): CashPaymentDetails = CashPaymentDetails(buyer_supplied_money, change_back_money, unknownFields)

  public class Builder : Message.Builder<CashPaymentDetails, Builder>() {
    @JvmField
    public var buyer_supplied_money: Money? = null

    @JvmField
    public var change_back_money: Money? = null

    public fun buyer_supplied_money(buyer_supplied_money: Money?): Builder {
      this.buyer_supplied_money = buyer_supplied_money
      return this
    }

    public fun change_back_money(change_back_money: Money?): Builder {
      this.change_back_money = change_back_money
      return this
    }

    // Takes the unknown bytes gathered through addUnknownFields along with the two amounts.
    public override fun build(): CashPaymentDetails = CashPaymentDetails(
      buyer_supplied_money = buyer_supplied_money,
      change_back_money = change_back_money,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CashPaymentDetails> = object :
        ProtoAdapter<CashPaymentDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      CashPaymentDetails::class,
      "type.googleapis.com/squareup.connect.v2.CashPaymentDetails",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(value: CashPaymentDetails): Int {
        var size = value.unknownFields.size
        // Money.ADAPTER counts the nested message's key byte, its length prefix and its body, and
        // a null amount adds zero.
        size += Money.ADAPTER.encodedSizeWithTag(1, value.buyer_supplied_money)
        size += Money.ADAPTER.encodedSizeWithTag(2, value.change_back_money)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CashPaymentDetails): Unit {
        Money.ADAPTER.encodeWithTag(writer, 1, value.buyer_supplied_money)
        Money.ADAPTER.encodeWithTag(writer, 2, value.change_back_money)
        // The amounts are written before the unknown bytes, in the same order that encodedSize
        // counted them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CashPaymentDetails {
        var buyer_supplied_money: Money? = null
        var change_back_money: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the amount read earlier, so the last one wins.
            1 -> buyer_supplied_money = Money.ADAPTER.decode(reader)
            2 -> change_back_money = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CashPaymentDetails(
          buyer_supplied_money = buyer_supplied_money,
          change_back_money = change_back_money,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: CashPaymentDetails): CashPaymentDetails = value.copy(
        buyer_supplied_money = value.buyer_supplied_money?.let(Money.ADAPTER::redact),
        change_back_money = value.change_back_money?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<CashPaymentDetails> = AndroidMessage.newCreator(ADAPTER)
  }
}
