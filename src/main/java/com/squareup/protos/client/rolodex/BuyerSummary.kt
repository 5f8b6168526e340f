/*
 * Holds a customer's spending summary and converts it among Kotlin objects, protobuf bytes and
 * Android parcels. The summary has a count, a money total, first and last visit times and a
 * frequency text. decode collects each tag into locals, and the Builder gathers the same five
 * values for build; newBuilder and copy start from an existing message, and all of these paths end
 * in the constructor. Money and DateTime travel as nested messages through their own adapters,
 * which also supply their size, encoding and redaction. The hash is cached in the base class once
 * computed, which relies on every field being read-only.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * What a customer has spent and how often they come.
 */
class BuyerSummary(
  transaction_count: Long? = null,
  total_spent: Money? = null,
  first_visit: DateTime? = null,
  last_visit: DateTime? = null,
  transaction_frequency_description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BuyerSummary, BuyerSummary.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val transaction_count: Long? = transaction_count

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  /**
   * A nested message, written as a length-prefixed block under tag 2 rather than flattened into
   * this one.
   */
  @JvmField
  val total_spent: Money? = total_spent

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val first_visit: DateTime? = first_visit

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val last_visit: DateTime? = last_visit

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Free text. toString passes it through sanitize, while the other fields print with their own
   * toString.
   */
  @JvmField
  val transaction_frequency_description: String? = transaction_frequency_description

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transaction_count = transaction_count
    builder.total_spent = total_spent
    builder.first_visit = first_visit
    builder.last_visit = last_visit
    builder.transaction_frequency_description = transaction_frequency_description
    // Keeps unrecognized tags, so a message rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BuyerSummary) return false
    // Unknown bytes count toward equality, so two summaries that differ only in tags this class
    // doesn't know are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (transaction_count != other.transaction_count) return false
    if (total_spent != other.total_spent) return false
    if (first_visit != other.first_visit) return false
    if (last_visit != other.last_visit) return false
    if (transaction_frequency_description != other.transaction_frequency_description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Fields are mixed in declared order with factor 37, and each null adds 0. With only
    // transaction_count 3 set, the result is the hash of the unknown bytes times 37^5, plus 3
    // times 37^4, wrapping on overflow.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (transaction_count?.hashCode() ?: 0)
      result = result * 37 + (total_spent?.hashCode() ?: 0)
      result = result * 37 + (first_visit?.hashCode() ?: 0)
      result = result * 37 + (last_visit?.hashCode() ?: 0)
      result = result * 37 + (transaction_frequency_description?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transaction_count != null) result += """transaction_count=$transaction_count"""
    if (total_spent != null) result += """total_spent=$total_spent"""
    if (first_visit != null) result += """first_visit=$first_visit"""
    if (last_visit != null) result += """last_visit=$last_visit"""
    if (transaction_frequency_description != null) result += """transaction_frequency_description=${sanitize(transaction_frequency_description)}"""
    return result.joinToString(prefix = "BuyerSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. So copy(total_spent = null) drops only the total
   * and keeps the rest, including the unknown bytes.
   */
  fun copy(
    transaction_count: Long? = this.transaction_count,
    total_spent: Money? = this.total_spent,
    first_visit: DateTime? = this.first_visit,
    last_visit: DateTime? = this.last_visit,
    transaction_frequency_description: String? = this.transaction_frequency_description,
    unknownFields: ByteString = this.unknownFields()
  ): BuyerSummary = BuyerSummary(transaction_count, total_spent, first_visit, last_visit, transaction_frequency_description, unknownFields)

  /**
   * A mutable collector for the five values. Setters return the builder for chaining. build passes
   * the values plus buildUnknownFields() to the constructor and makes a new message on each call,
   * so the builder can be changed and built again.
   */
  class Builder : Message.Builder<BuyerSummary, Builder>() {
    @JvmField
    var transaction_count: Long? = null

    @JvmField
    var total_spent: Money? = null

    @JvmField
    var first_visit: DateTime? = null

    @JvmField
    var last_visit: DateTime? = null

    @JvmField
    var transaction_frequency_description: String? = null

    fun transaction_count(transaction_count: Long?): Builder {
      this.transaction_count = transaction_count
      return this
    }

    fun total_spent(total_spent: Money?): Builder {
      this.total_spent = total_spent
      return this
    }

    fun first_visit(first_visit: DateTime?): Builder {
      this.first_visit = first_visit
      return this
    }

    fun last_visit(last_visit: DateTime?): Builder {
      this.last_visit = last_visit
      return this
    }

    fun transaction_frequency_description(transaction_frequency_description: String?): Builder {
      this.transaction_frequency_description = transaction_frequency_description
      return this
    }

    override fun build(): BuyerSummary = BuyerSummary(
      transaction_count = transaction_count,
      total_spent = total_spent,
      first_visit = first_visit,
      last_visit = last_visit,
      transaction_frequency_description = transaction_frequency_description,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BuyerSummary> = object : ProtoAdapter<BuyerSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      BuyerSummary::class,
      "type.googleapis.com/squareup.client.rolodex.BuyerSummary",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode, because an enclosing writer uses this count as the
      // length prefix. For example, transaction_count 300 adds 3 bytes: tag byte 8 plus the two
      // varint bytes of 300. A description of abc adds 5: the tag, length 3, and three bytes.
      override fun encodedSize(value: BuyerSummary): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.transaction_count)
        size += Money.ADAPTER.encodedSizeWithTag(2, value.total_spent)
        size += DateTime.ADAPTER.encodedSizeWithTag(3, value.first_visit)
        size += DateTime.ADAPTER.encodedSizeWithTag(4, value.last_visit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.transaction_frequency_description)
        return size
      }

      // Known fields go out in tag order and unknown bytes go last, whatever order they arrived
      // in.
      override fun encode(writer: ProtoWriter, value: BuyerSummary) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.transaction_count)
        Money.ADAPTER.encodeWithTag(writer, 2, value.total_spent)
        DateTime.ADAPTER.encodeWithTag(writer, 3, value.first_visit)
        DateTime.ADAPTER.encodeWithTag(writer, 4, value.last_visit)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.transaction_frequency_description)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): BuyerSummary {
        var transaction_count: Long? = null
        var total_spent: Money? = null
        var first_visit: DateTime? = null
        var last_visit: DateTime? = null
        var transaction_frequency_description: String? = null
        // Each case overwrites its local, so if a tag appears twice the later value wins. Tags
        // outside 1 to 5 are saved into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transaction_count = ProtoAdapter.INT64.decode(reader)
            2 -> total_spent = Money.ADAPTER.decode(reader)
            3 -> first_visit = DateTime.ADAPTER.decode(reader)
            4 -> last_visit = DateTime.ADAPTER.decode(reader)
            5 -> transaction_frequency_description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BuyerSummary(
          transaction_count = transaction_count,
          total_spent = total_spent,
          first_visit = first_visit,
          last_visit = last_visit,
          transaction_frequency_description = transaction_frequency_description,
          unknownFields = unknownFields
        )
      }

      // Redacts the money total and both visit times through their own adapters, and drops the
      // unknown bytes. The count and the description text are copied unchanged.
      override fun redact(value: BuyerSummary): BuyerSummary = value.copy(
        total_spent = value.total_spent?.let(Money.ADAPTER::redact),
        first_visit = value.first_visit?.let(DateTime.ADAPTER::redact),
        last_visit = value.last_visit?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels by encoding through ADAPTER, so a parcel carries the same bytes that encode
     * produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BuyerSummary> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
