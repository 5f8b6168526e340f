/*
 * Holds what one row of a transaction list needs: three ids, creation time, total amount, two
 * flags and a description. It is an immutable proto2 Wire message that can also go through an
 * Android Parcel. Every field is optional and nullable, so the two Boolean? flags have three
 * states: true, false and not sent. The companion ADAPTER encodes tags 1 to 8 in order followed by
 * unknown fields, decodes them in any order and redacts the time and money.
 * ListTransactionsResponse nests these summaries under its tag 1.
 */
package com.squareup.protos.transactionsfe

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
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
 * One processed transaction as a list shows it: its ids, time, total, whether a card paid it and its tip can be adjusted only a little while longer, and what was sold.
 */
class TransactionSummary(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tender_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val created_at: DateTime? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val total_money: Money? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val has_card_tender: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val has_expiring_tip: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TransactionSummary, TransactionSummary.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries all eight fields and the unknown fields into a fresh Builder, so building it unchanged
   * gives an equal summary.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_id = client_id
    builder.server_id = server_id
    builder.tender_id = tender_id
    builder.created_at = created_at
    builder.total_money = total_money
    builder.has_card_tender = has_card_tender
    builder.has_expiring_tip = has_expiring_tip
    builder.description = description
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Includes unknown fields in the comparison, so summaries decoded from bytes that differ only in
   * unrecognised tags are unequal. A null flag is not equal to false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransactionSummary) return false
    if (unknownFields != other.unknownFields) return false
    if (client_id != other.client_id) return false
    if (server_id != other.server_id) return false
    if (tender_id != other.tender_id) return false
    if (created_at != other.created_at) return false
    if (total_money != other.total_money) return false
    if (has_card_tender != other.has_card_tender) return false
    if (has_expiring_tip != other.has_expiring_tip) return false
    if (description != other.description) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, with 0 meaning not yet computed. Null fields add 0,
   * while a set Boolean adds its own hash (1231 for true, 1237 for false). With unknown-fields
   * hash h and only has_card_tender = true, the result is (h*37^6 + 1231)*37^2, wrapping on Int
   * overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_id?.hashCode() ?: 0)
      result = result * 37 + (server_id?.hashCode() ?: 0)
      result = result * 37 + (tender_id?.hashCode() ?: 0)
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (total_money?.hashCode() ?: 0)
      result = result * 37 + (has_card_tender?.hashCode() ?: 0)
      result = result * 37 + (has_expiring_tip?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only non-null fields, so an empty summary prints as TransactionSummary{}. The three ids
   * and the description go through sanitize, while time and money use their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_id != null) result += """client_id=${sanitize(client_id)}"""
    if (server_id != null) result += """server_id=${sanitize(server_id)}"""
    if (tender_id != null) result += """tender_id=${sanitize(tender_id)}"""
    if (created_at != null) result += """created_at=$created_at"""
    if (total_money != null) result += """total_money=$total_money"""
    if (has_card_tender != null) result += """has_card_tender=$has_card_tender"""
    if (has_expiring_tip != null) result += """has_expiring_tip=$has_expiring_tip"""
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "TransactionSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value; redact uses this to replace only the time, the
   * total and the unknown fields.
   */
  fun copy(
    client_id: String? = this.client_id,
    server_id: String? = this.server_id,
    tender_id: String? = this.tender_id,
    created_at: DateTime? = this.created_at,
    total_money: Money? = this.total_money,
    has_card_tender: Boolean? = this.has_card_tender,
    has_expiring_tip: Boolean? = this.has_expiring_tip,
    description: String? = this.description,
    unknownFields: ByteString = this.unknownFields
  ): TransactionSummary = TransactionSummary(client_id, server_id, tender_id, created_at, total_money, has_card_tender, has_expiring_tip, description, unknownFields)

  /**
   * Mutable counterpart with every field starting as null. Setters return the Builder for
   * chaining, and build() checks nothing, since every field is optional.
   */
  class Builder : Message.Builder<TransactionSummary, Builder>() {
    @JvmField
    var client_id: String? = null

    @JvmField
    var server_id: String? = null

    @JvmField
    var tender_id: String? = null

    @JvmField
    var created_at: DateTime? = null

    @JvmField
    var total_money: Money? = null

    // Kept as Boolean? so build() can pass an unset flag through as null instead of turning it
    // into false.
    @JvmField
    var has_card_tender: Boolean? = null

    @JvmField
    var has_expiring_tip: Boolean? = null

    @JvmField
    var description: String? = null

    fun client_id(client_id: String?): Builder {
      this.client_id = client_id
      return this
    }

    fun server_id(server_id: String?): Builder {
      this.server_id = server_id
      return this
    }

    fun tender_id(tender_id: String?): Builder {
      this.tender_id = tender_id
      return this
    }

    fun created_at(created_at: DateTime?): Builder {
      this.created_at = created_at
      return this
    }

    fun total_money(total_money: Money?): Builder {
      this.total_money = total_money
      return this
    }

    fun has_card_tender(has_card_tender: Boolean?): Builder {
      this.has_card_tender = has_card_tender
      return this
    }

    fun has_expiring_tip(has_expiring_tip: Boolean?): Builder {
      this.has_expiring_tip = has_expiring_tip
      return this
    }

    fun description(description: String?): Builder {
      this.description = description
      return this
    }

    // Passes the eight fields in constructor order, plus any unknown fields added to the Builder.
    override fun build(): TransactionSummary = TransactionSummary(client_id, server_id, tender_id, created_at, total_money, has_card_tender, has_expiring_tip, description, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TransactionSummary> = object : ProtoAdapter<TransactionSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      TransactionSummary::class,
      "type.googleapis.com/squareup.transactionsfe.TransactionSummary",
      PROTO_2,
      null
    ) {
      // Must match encode byte for byte, because ListTransactionsResponse writes each summary
      // behind a length prefix taken from this sum; null fields add nothing.
      override fun encodedSize(value: TransactionSummary): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.server_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tender_id)
        size += DateTime.ADAPTER.encodedSizeWithTag(4, value.created_at)
        size += Money.ADAPTER.encodedSizeWithTag(5, value.total_money)
        // A set flag, true or false, costs one tag byte and one varint byte, so 2 bytes; a null
        // flag costs 0.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_card_tender)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.has_expiring_tip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.description)
        return size
      }

      // Writes fields in tag order and appends the stored unknown bytes last, so unrecognised tags
      // survive a decode-then-encode round trip.
      override fun encode(writer: ProtoWriter, value: TransactionSummary) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.server_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tender_id)
        DateTime.ADAPTER.encodeWithTag(writer, 4, value.created_at)
        Money.ADAPTER.encodeWithTag(writer, 5, value.total_money)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_card_tender)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.has_expiring_tip)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and fills it as its tag is met; a tag seen twice keeps the
      // later value, and tags outside 1 to 8 go to the unknown fields.
      override fun decode(reader: ProtoReader): TransactionSummary {
        var client_id: String? = null
        var server_id: String? = null
        var tender_id: String? = null
        var created_at: DateTime? = null
        var total_money: Money? = null
        var has_card_tender: Boolean? = null
        var has_expiring_tip: Boolean? = null
        var description: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_id = ProtoAdapter.STRING.decode(reader)
            2 -> server_id = ProtoAdapter.STRING.decode(reader)
            3 -> tender_id = ProtoAdapter.STRING.decode(reader)
            4 -> created_at = DateTime.ADAPTER.decode(reader)
            5 -> total_money = Money.ADAPTER.decode(reader)
            // A flag present on the wire becomes true or false; an absent flag stays null.
            6 -> has_card_tender = ProtoAdapter.BOOL.decode(reader)
            7 -> has_expiring_tip = ProtoAdapter.BOOL.decode(reader)
            8 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TransactionSummary(client_id, server_id, tender_id, created_at, total_money, has_card_tender, has_expiring_tip, description, unknownFields)
      }

      // Redacts the creation time and total through their own adapters and clears unknown fields.
      // The ids, flags and description are kept.
      override fun redact(value: TransactionSummary): TransactionSummary = value.copy(
        created_at = value.created_at?.let(DateTime.ADAPTER::redact),
        total_money = value.total_money?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android rebuild the summary from a Parcel by way of ADAPTER's encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TransactionSummary> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
