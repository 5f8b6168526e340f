/*
 * Describes one card transaction as a protobuf message with four optional fields: a text
 * description, an amount of Money, a time as ISO8601Date and a TransactionState enum. The
 * constructor, copy and the Builder all lead to the same four-field constructor. The companion
 * ADAPTER writes fields in tag order, reads them back and redacts the money and the time.
 * TransactionState has its own EnumAdapter, which maps wire integers through fromValue, and decode
 * catches the case where that lookup fails. CREATOR parcels instances through ADAPTER.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.common.Money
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One payment or refund made with the seller's card: what it was, how much, when, and
 * whether it has settled. Every field is optional; a null field is never encoded.
 */
public class CardActivityEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val description: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  public val amount: Money? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  @JvmField
  public val occurred_at: ISO8601Date? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.bizbank.CardActivityEvent${'$'}TransactionState#ADAPTER"
  )
  @JvmField
  public val transaction_state: TransactionState? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CardActivityEvent, CardActivityEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.description = description
    builder.amount = amount
    builder.occurred_at = occurred_at
    builder.transaction_state = transaction_state
    // Every field and the unknown bytes are copied, so a builder started here rebuilds an equal
    // event.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardActivityEvent) return false
    // Unknown fields are compared first. The four fields then use each type's own equals, and
    // TransactionState compares by enum identity.
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    if (amount != other.amount) return false
    if (occurred_at != other.occurred_at) return false
    if (transaction_state != other.transaction_state) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (amount?.hashCode() ?: 0)
      result = result * 37 + (occurred_at?.hashCode() ?: 0)
      // The fold order is unknown fields, description, amount, occurred_at, then
      // transaction_state. With all four null, the result is the unknown-field hash multiplied by
      // 37 four times. Reordering these lines changes every hash.
      result = result * 37 + (transaction_state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the description passes through sanitize, while the other fields use their own toString.
    // Null fields are left out, so an empty event prints CardActivityEvent{}.
    if (description != null) result += """description=${sanitize(description)}"""
    if (amount != null) result += """amount=$amount"""
    if (occurred_at != null) result += """occurred_at=$occurred_at"""
    if (transaction_state != null) result += """transaction_state=$transaction_state"""
    return result.joinToString(prefix = "CardActivityEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(
    description: String? = this.description,
    amount: Money? = this.amount,
    occurred_at: ISO8601Date? = this.occurred_at,
    transaction_state: TransactionState? = this.transaction_state,
    unknownFields: ByteString = this.unknownFields
  ): CardActivityEvent =
    CardActivityEvent(description, amount, occurred_at, transaction_state, unknownFields)

  /** Whether the card event has settled. */
  public enum class TransactionState(
    override val value: Int
  ) : WireEnum {
    // The number in parentheses, not the declaration order, is what ADAPTER writes and reads, so
    // renumbering a constant changes the wire format.
    UNKNOWN(0),
    PENDING(1),
    SETTLED(2),
    DECLINED(3);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TransactionState> = object : EnumAdapter<TransactionState>(
        TransactionState::class,
        Syntax.PROTO_2
      ) {
        // Delegates to the companion fromValue. A null result makes EnumAdapter throw
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(value: Int): TransactionState? = TransactionState.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): TransactionState? = when (value) {
        0 -> UNKNOWN
        1 -> PENDING
        2 -> SETTLED
        3 -> DECLINED
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<CardActivityEvent, Builder>() {
    @JvmField
    public var description: String? = null

    @JvmField
    public var amount: Money? = null

    @JvmField
    public var occurred_at: ISO8601Date? = null

    @JvmField
    public var transaction_state: TransactionState? = null

    public fun description(description: String?): Builder {
      this.description = description
      return this
    }

    public fun amount(amount: Money?): Builder {
      this.amount = amount
      return this
    }

    public fun occurred_at(occurred_at: ISO8601Date?): Builder {
      this.occurred_at = occurred_at
      return this
    }

    public fun transaction_state(transaction_state: TransactionState?): Builder {
      this.transaction_state = transaction_state
      return this
    }

    /**
     * build() collects the unknown fields added through addUnknownFields, so a builder from
     * newBuilder keeps the original unknown bytes.
     */
    override fun build(): CardActivityEvent =
      CardActivityEvent(description, amount, occurred_at, transaction_state, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardActivityEvent> = object : ProtoAdapter<CardActivityEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      CardActivityEvent::class,
      "type.googleapis.com/squareup.client.bizbank.CardActivityEvent",
      Syntax.PROTO_2,
      null
    ) {
      // The sum must equal exactly what encode writes, since an enclosing message uses it as this
      // message's length prefix. Each null field contributes 0.
      override fun encodedSize(value: CardActivityEvent): Int =
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.description) +
          Money.ADAPTER.encodedSizeWithTag(2, value.amount) +
          ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.occurred_at) +
          TransactionState.ADAPTER.encodedSizeWithTag(4, value.transaction_state) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: CardActivityEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
        Money.ADAPTER.encodeWithTag(writer, 2, value.amount)
        ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.occurred_at)
        TransactionState.ADAPTER.encodeWithTag(writer, 4, value.transaction_state)
        // Known fields go out in tag order 1 to 4, followed by the unknown fields, including any
        // unrecognized state kept by decode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CardActivityEvent {
        var description: String? = null
        var amount: Money? = null
        var occurred_at: ISO8601Date? = null
        var transaction_state: TransactionState? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> description = ProtoAdapter.STRING.decode(reader)
            2 -> amount = Money.ADAPTER.decode(reader)
            3 -> occurred_at = ISO8601Date.ADAPTER.decode(reader)
            // An unknown state number is kept as an unknown field, so re-encoding sends it back.
            4 -> try {
              transaction_state = TransactionState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // transaction_state stays null in this case, and the raw number is stored as a
              // varint under tag 4. For example, a state of 7 re-encodes as tag 4 with value 7.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CardActivityEvent(description, amount, occurred_at, transaction_state, unknownFields)
      }

      // Only amount and occurred_at are passed through their adapters' redact. description and
      // transaction_state are kept as they are, and unknown fields are dropped.
      override fun redact(value: CardActivityEvent): CardActivityEvent = value.copy(
        amount = value.amount?.let(Money.ADAPTER::redact),
        occurred_at = value.occurred_at?.let(ISO8601Date.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CardActivityEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
