/*
 * Carries its own ProtoAdapter: tag 1 is read as int64, tag 2 through Currency.ADAPTER, and every
 * other tag is kept as raw bytes. A currency number that Currency does not list is kept the same
 * way, so a decode and re-encode keeps every field. Unknown bytes are written after the known
 * fields. With no builder, copy is the way to get a changed Money.
 */
package pelvirix.com.squareup.protos.connect.v2.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * An amount in the smallest unit of its currency (cents for USD), with the currency. Tags other
 * than 1 and 2 are kept in unknownFields.
 */
class Money(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val amount: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Currency#ADAPTER"
  )
  val currency: Currency? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Money, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * The builder type is Nothing, so no builder exists; this throws if reached and is hidden from
   * Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    return unknownFields == other.unknownFields && amount == other.amount && currency == other.currency
  }

  override fun hashCode(): Int {
    // Message caches the hash in super.hashCode, with 0 meaning not yet computed. Null fields add
    // 0, and a total that is itself 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (amount != null) result += "amount=$amount"
    if (currency != null) result += "currency=$currency"
    return result.joinToString(prefix = "Money{", separator = ", ", postfix = "}")
  }

  fun copy(
    amount: Long? = this.amount,
    currency: Currency? = this.currency,
    unknownFields: ByteString = this.unknownFields
  ): Money = Money(amount, currency, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED,
      Money::class,
      "type.googleapis.com/squareup.connect.v2.common.Money",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree with encode: the unknown bytes plus each tagged field, where a null field adds
      // nothing.
      override fun encodedSize(value: Money): Int = value.unknownFields.size +
        ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount) +
        Currency.ADAPTER.encodedSizeWithTag(2, value.currency)

      override fun encode(writer: ProtoWriter, value: Money) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
        Currency.ADAPTER.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Money {
        var amount: Long? = null
        var currency: Currency? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              currency = Currency.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unlisted number, such as 999, makes decode throw. It is then stored as a varint
              // unknown field under tag 2, so re-encoding writes it back while currency stays
              // null.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Money(amount, currency, unknownFields)
      }

      // Redaction clears only the unknown bytes; amount and currency are kept as they are.
      override fun redact(value: Money): Money = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
