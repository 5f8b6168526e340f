/*
 * Immutable Wire message for a payment taken outside the app: its kind, source, source id and the
 * source's fee as Money. Instances come from Builder.build or ADAPTER.decode. newBuilder and copy
 * hand the values back out together with the unknown fields, so tags unknown here survive a round
 * trip. ADAPTER writes tags 1 to 4 in order and then the unknown bytes, and encodedSize has to
 * predict exactly those bytes. CREATOR parcels the message through the same adapter.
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

/** A payment taken outside the app: its kind, its source and the source's fee. */
public class ExternalPaymentDetails(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val type: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val source: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val source_id: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  public val source_fee_money: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExternalPaymentDetails, ExternalPaymentDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Starts a Builder from the current values and unknown bytes, so building it unchanged returns
   * an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.source = source
    builder.source_id = source_id
    builder.source_fee_money = source_fee_money
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown bytes are compared first, then each field; source_fee_money uses Money's own
   * equality.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalPaymentDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (source != other.source) return false
    if (source_id != other.source_id) return false
    if (source_fee_money != other.source_fee_money) return false
    return true
  }

  /**
   * Computed once and stored in the base class, where 0 marks the slot as unset, so a hash of
   * exactly 0 is recomputed each time. Field order matters: each step multiplies by 37 before
   * adding the next hash, and null counts as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (source_id?.hashCode() ?: 0)
      result = result * 37 + (source_fee_money?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With only type "x" set, this prints ExternalPaymentDetails{type=x}. Null fields and unknown
   * fields are left out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (source != null) result += """source=$source"""
    if (source_id != null) result += """source_id=$source_id"""
    if (source_fee_money != null) result += """source_fee_money=$source_fee_money"""
    return result.joinToString(prefix = "ExternalPaymentDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Named arguments replace single values; omitted ones, unknown fields included, keep the current
   * value.
   */
  public fun copy(
    type: String? = this.type,
    source: String? = this.source,
    source_id: String? = this.source_id,
    source_fee_money: Money? = this.source_fee_money,
    unknownFields: ByteString = this.unknownFields
  ): ExternalPaymentDetails = ExternalPaymentDetails(type, source, source_id, source_fee_money,  unknownFields)

  /**
   * No validation: any field may stay null, and build() accepts that.
   */
  public class Builder : Message.Builder<ExternalPaymentDetails, Builder>() {
    @JvmField
    public var type: String? = null

    @JvmField
    public var source: String? = null

    @JvmField
    public var source_id: String? = null

    @JvmField
    public var source_fee_money: Money? = null

    public fun type(type: String?): Builder {
      this.type = type
      return this
    }

    public fun source(source: String?): Builder {
      this.source = source
      return this
    }

    public fun source_id(source_id: String?): Builder {
      this.source_id = source_id
      return this
    }

    public fun source_fee_money(source_fee_money: Money?): Builder {
      this.source_fee_money = source_fee_money
      return this
    }

    // Unknown fields collected on the builder end up in the built message.
    public override fun build(): ExternalPaymentDetails = ExternalPaymentDetails(
      type = type,
      source = source,
      source_id = source_id,
      source_fee_money = source_fee_money,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalPaymentDetails> = object : ProtoAdapter<ExternalPaymentDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      ExternalPaymentDetails::class,
      "type.googleapis.com/squareup.connect.v2.ExternalPaymentDetails",
      Syntax.PROTO_2,
      null
    ) {
      // Adds each set field's key, length and payload to the unknown bytes' size; null fields add
      // 0. For example, source "ab" adds one key byte, one length byte and two data bytes, 4 in
      // all. A parent message takes its length prefix from this figure, so it must stay in step
      // with encode.
      public override fun encodedSize(value: ExternalPaymentDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_id)
        size += Money.ADAPTER.encodedSizeWithTag(4, value.source_fee_money)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ExternalPaymentDetails): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_id)
        Money.ADAPTER.encodeWithTag(writer, 4, value.source_fee_money)
        // Unknown bytes go last, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ExternalPaymentDetails {
        var type: String? = null
        var source: String? = null
        var source_id: String? = null
        var source_fee_money: Money? = null
        // Tags other than 1 to 4 are kept and come back as unknownFields; for a repeated tag, the
        // last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> source = ProtoAdapter.STRING.decode(reader)
            3 -> source_id = ProtoAdapter.STRING.decode(reader)
            4 -> source_fee_money = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalPaymentDetails(
          type = type,
          source = source,
          source_id = source_id,
          source_fee_money = source_fee_money,
          unknownFields = unknownFields
        )
      }

      // The three strings pass through unchanged, the fee is redacted by Money.ADAPTER, and the
      // unknown bytes are dropped.
      public override fun redact(value: ExternalPaymentDetails): ExternalPaymentDetails = value.copy(
        source_fee_money = value.source_fee_money?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Android Parcelable creator that decodes with ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ExternalPaymentDetails> = AndroidMessage.newCreator(ADAPTER)
  }
}
