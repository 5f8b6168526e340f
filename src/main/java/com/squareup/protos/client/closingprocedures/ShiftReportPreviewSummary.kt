/*
 * Holds an immutable proto2 summary record with seven optional fields: two ISO8601Date times, two
 * Money amounts and three unsigned counters. The companion ADAPTER turns it into wire bytes and
 * back, Builder assembles one field at a time, and CREATOR parcels it through that same adapter.
 * Decoding collects each tag into locals and then calls the constructor. Encoding writes tags 1 to
 * 7 and then the saved unknown bytes. newBuilder, copy and build all carry unknownFields along, so
 * tags this class does not know survive a decode, modify and encode round trip.
 */
package com.squareup.protos.client.closingprocedures

import android.os.Parcelable
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.common.Money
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
 * Every field is nullable and defaults to null, which means absent on the wire. unknownFields
 * keeps the raw bytes of any tag other than 1 to 7 seen while decoding.
 */
class ShiftReportPreviewSummary(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  @JvmField
  val start_time: ISO8601Date? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  @JvmField
  val end_time: ISO8601Date? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val cash_sales_amount: Money? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val card_tip_amount: Money? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val sale_count: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val paid_seconds: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val timecard_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ShiftReportPreviewSummary, ShiftReportPreviewSummary.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are copied in, so calling build() on the result without
   * changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.start_time = start_time
    builder.end_time = end_time
    builder.cash_sales_amount = cash_sales_amount
    builder.card_tip_amount = card_tip_amount
    builder.sale_count = sale_count
    builder.paid_seconds = paid_seconds
    builder.timecard_count = timecard_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in equality, so two messages with the same seven fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShiftReportPreviewSummary) return false
    if (unknownFields != other.unknownFields) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    if (cash_sales_amount != other.cash_sales_amount) return false
    if (card_tip_amount != other.card_tip_amount) return false
    if (sale_count != other.sale_count) return false
    if (paid_seconds != other.paid_seconds) return false
    if (timecard_count != other.timecard_count) return false
    return true
  }

  /**
   * The base class keeps the hash in super.hashCode, where 0 means not computed yet. After the
   * first call the stored value is reused. Each step multiplies by 37 before adding the next
   * field, and a null field adds 0. Field position therefore matters: swapping the values of
   * sale_count and paid_seconds changes the hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + (end_time?.hashCode() ?: 0)
      result = result * 37 + (cash_sales_amount?.hashCode() ?: 0)
      result = result * 37 + (card_tip_amount?.hashCode() ?: 0)
      result = result * 37 + (sale_count?.hashCode() ?: 0)
      result = result * 37 + (paid_seconds?.hashCode() ?: 0)
      result = result * 37 + (timecard_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknownFields is never printed. For example, sale_count=3
   * and timecard_count=1 with everything else null gives "ShiftReportPreviewSummary{sale_count=3,
   * timecard_count=1}". An all-null message gives "ShiftReportPreviewSummary{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (start_time != null) result += """start_time=$start_time"""
    if (end_time != null) result += """end_time=$end_time"""
    if (cash_sales_amount != null) result += """cash_sales_amount=$cash_sales_amount"""
    if (card_tip_amount != null) result += """card_tip_amount=$card_tip_amount"""
    if (sale_count != null) result += """sale_count=$sale_count"""
    if (paid_seconds != null) result += """paid_seconds=$paid_seconds"""
    if (timecard_count != null) result += """timecard_count=$timecard_count"""
    return result.joinToString(prefix = "ShiftReportPreviewSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. Passing null
   * explicitly clears that field.
   */
  fun copy(
    start_time: ISO8601Date? = this.start_time,
    end_time: ISO8601Date? = this.end_time,
    cash_sales_amount: Money? = this.cash_sales_amount,
    card_tip_amount: Money? = this.card_tip_amount,
    sale_count: Long? = this.sale_count,
    paid_seconds: Long? = this.paid_seconds,
    timecard_count: Int? = this.timecard_count,
    unknownFields: ByteString = this.unknownFields
  ): ShiftReportPreviewSummary = ShiftReportPreviewSummary(start_time, end_time, cash_sales_amount,
      card_tip_amount, sale_count, paid_seconds, timecard_count, unknownFields)

  /**
   * No field is required, so build() never rejects a Builder for a missing value. Every setter
   * returns this so calls can be chained.
   */
  class Builder : Message.Builder<ShiftReportPreviewSummary, Builder>() {
    @JvmField
    var start_time: ISO8601Date? = null

    @JvmField
    var end_time: ISO8601Date? = null

    @JvmField
    var cash_sales_amount: Money? = null

    @JvmField
    var card_tip_amount: Money? = null

    @JvmField
    var sale_count: Long? = null

    @JvmField
    var paid_seconds: Long? = null

    @JvmField
    var timecard_count: Int? = null

    fun start_time(start_time: ISO8601Date?): Builder {
      this.start_time = start_time
      return this
    }

    fun end_time(end_time: ISO8601Date?): Builder {
      this.end_time = end_time
      return this
    }

    fun cash_sales_amount(cash_sales_amount: Money?): Builder {
      this.cash_sales_amount = cash_sales_amount
      return this
    }

    fun card_tip_amount(card_tip_amount: Money?): Builder {
      this.card_tip_amount = card_tip_amount
      return this
    }

    fun sale_count(sale_count: Long?): Builder {
      this.sale_count = sale_count
      return this
    }

    fun paid_seconds(paid_seconds: Long?): Builder {
      this.paid_seconds = paid_seconds
      return this
    }

    fun timecard_count(timecard_count: Int?): Builder {
      this.timecard_count = timecard_count
      return this
    }

    // buildUnknownFields() returns the bytes collected through addUnknownFields, which is how
    // newBuilder keeps unrecognised tags.
    override fun build(): ShiftReportPreviewSummary = ShiftReportPreviewSummary(
      start_time = start_time,
      end_time = end_time,
      cash_sales_amount = cash_sales_amount,
      card_tip_amount = card_tip_amount,
      sale_count = sale_count,
      paid_seconds = paid_seconds,
      timecard_count = timecard_count,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is used because the message is written as a length-prefixed blob when
     * nested. The type URL names it for Any-style packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ShiftReportPreviewSummary> = object :
        ProtoAdapter<ShiftReportPreviewSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShiftReportPreviewSummary::class, 
      "type.googleapis.com/squareup.client.closingprocedures.ShiftReportPreviewSummary", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must match exactly what encode writes, because writers use it as the length
      // prefix. A null field adds nothing. For example, sale_count=300 costs 3 bytes: one key byte
      // for tag 5 and a two-byte varint for 300.
      override fun encodedSize(value: ShiftReportPreviewSummary): Int {
        var size = value.unknownFields.size
        size += ISO8601Date.ADAPTER.encodedSizeWithTag(1, value.start_time)
        size += ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.end_time)
        size += Money.ADAPTER.encodedSizeWithTag(3, value.cash_sales_amount)
        size += Money.ADAPTER.encodedSizeWithTag(4, value.card_tip_amount)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.sale_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.paid_seconds)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.timecard_count)
        return size
      }

      // Fields are written in tag order and the unknown bytes come last. Re-encoding therefore
      // moves any unrecognised tags after the known ones.
      override fun encode(writer: ProtoWriter, value: ShiftReportPreviewSummary) {
        ISO8601Date.ADAPTER.encodeWithTag(writer, 1, value.start_time)
        ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.end_time)
        Money.ADAPTER.encodeWithTag(writer, 3, value.cash_sales_amount)
        Money.ADAPTER.encodeWithTag(writer, 4, value.card_tip_amount)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.sale_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.paid_seconds)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.timecard_count)
        writer.writeBytes(value.unknownFields)
      }

      // Each branch assigns instead of merging, so a tag that appears twice keeps its last value,
      // including the nested ISO8601Date and Money fields. A tag that never appears stays null.
      override fun decode(reader: ProtoReader): ShiftReportPreviewSummary {
        var start_time: ISO8601Date? = null
        var end_time: ISO8601Date? = null
        var cash_sales_amount: Money? = null
        var card_tip_amount: Money? = null
        var sale_count: Long? = null
        var paid_seconds: Long? = null
        var timecard_count: Int? = null
        // forEachTag loops until the message ends and returns the bytes captured by
        // readUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start_time = ISO8601Date.ADAPTER.decode(reader)
            2 -> end_time = ISO8601Date.ADAPTER.decode(reader)
            3 -> cash_sales_amount = Money.ADAPTER.decode(reader)
            4 -> card_tip_amount = Money.ADAPTER.decode(reader)
            // UINT64 values arrive in a signed Long, so any value above Long.MAX_VALUE reads back
            // as negative. The same holds for paid_seconds.
            5 -> sale_count = ProtoAdapter.UINT64.decode(reader)
            6 -> paid_seconds = ProtoAdapter.UINT64.decode(reader)
            // UINT32 arrives in an Int, so values above Int.MAX_VALUE read back as negative.
            7 -> timecard_count = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShiftReportPreviewSummary(
          start_time = start_time,
          end_time = end_time,
          cash_sales_amount = cash_sales_amount,
          card_tip_amount = card_tip_amount,
          sale_count = sale_count,
          paid_seconds = paid_seconds,
          timecard_count = timecard_count,
          unknownFields = unknownFields
        )
      }

      // Only the nested message fields go through their own adapters' redact. The three counters
      // stay unchanged, and unknownFields is emptied, so the result keeps no unrecognised bytes.
      override fun redact(value: ShiftReportPreviewSummary): ShiftReportPreviewSummary =
          value.copy(
        start_time = value.start_time?.let(ISO8601Date.ADAPTER::redact),
        end_time = value.end_time?.let(ISO8601Date.ADAPTER::redact),
        cash_sales_amount = value.cash_sales_amount?.let(Money.ADAPTER::redact),
        card_tip_amount = value.card_tip_amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling encodes the message with ADAPTER and unparcelling decodes it, so a parcelled copy
     * equals the original, unknown fields included.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ShiftReportPreviewSummary> = AndroidMessage.newCreator(ADAPTER)
  }
}
