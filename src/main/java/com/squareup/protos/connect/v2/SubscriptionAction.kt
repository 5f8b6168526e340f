/*
 * Represents one scheduled subscription action as an immutable proto2 message with four optional
 * fields, and converts it to and from the wire format and Android parcels. newBuilder and copy
 * derive changed values and carry unknown fields along. The companion ADAPTER handles sizing,
 * encoding, decoding and redaction, and CREATOR reuses it. Decoding keeps unread tags, and enum
 * numbers with no constant, in unknownFields so they survive a round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An action scheduled to occur as part of a `Subscription`.
 */
public class SubscriptionAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val id: String? = null,
  /**
   * The type of a subscription action.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.SubscriptionActionType#ADAPTER"
  )
  @JvmField
  public val type: SubscriptionActionType? = null,
  /**
   * The date when the action occurs on the subscription.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val effective_date: String? = null,
  /**
   * The ID of the plan the subscription is switched to.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val new_plan_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SubscriptionAction, SubscriptionAction.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown fields are copied, so calling build on the returned builder
   * without changes yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.type = type
    builder.effective_date = effective_date
    builder.new_plan_id = new_plan_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionAction) return false
    // Unknown fields take part in equality. A message decoded with an unrecognized type number
    // therefore differs from one whose type is simply absent, even though type is null in both.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (effective_date != other.effective_date) return false
    if (new_plan_id != other.new_plan_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the base class field, with zero meaning not yet
    // computed. A null field contributes 0, so a message with only type set hashes to
    // (u*37*37+t)*37*37, where u and t are the hashes of the unknown fields and the type.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (effective_date?.hashCode() ?: 0)
      result = result * 37 + (new_plan_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    // The enum is printed as is, while strings pass through sanitize. Null fields are omitted, so
    // a message with nothing set prints SubscriptionAction{}.
    if (type != null) result += """type=$type"""
    if (effective_date != null) result += """effective_date=${sanitize(effective_date)}"""
    if (new_plan_id != null) result += """new_plan_id=${sanitize(new_plan_id)}"""
    return result.joinToString(prefix = "SubscriptionAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String? = this.id,
    type: SubscriptionActionType? = this.type,
    effective_date: String? = this.effective_date,
    new_plan_id: String? = this.new_plan_id,
    unknownFields: ByteString = this.unknownFields
  ): SubscriptionAction = SubscriptionAction(id, type, effective_date, new_plan_id, unknownFields)

  public class Builder : Message.Builder<SubscriptionAction, Builder>() {
    @JvmField
    public var id: String? = null

    @JvmField
    public var type: SubscriptionActionType? = null

    @JvmField
    public var effective_date: String? = null

    @JvmField
    public var new_plan_id: String? = null

    public fun id(id: String?): Builder {
      this.id = id
      return this
    }

    /**
     * The type of a subscription action.
     */
    public fun type(type: SubscriptionActionType?): Builder {
      this.type = type
      return this
    }

    /**
     * The date when the action occurs on the subscription.
     */
    public fun effective_date(effective_date: String?): Builder {
      this.effective_date = effective_date
      return this
    }

    /**
     * The ID of the plan the subscription is switched to.
     */
    public fun new_plan_id(new_plan_id: String?): Builder {
      this.new_plan_id = new_plan_id
      return this
    }

    // No field is checked, so any combination of nulls is allowed, and unknown fields collected on
    // the builder are attached.
    public override fun build(): SubscriptionAction = SubscriptionAction(
      id = id,
      type = type,
      effective_date = effective_date,
      new_plan_id = new_plan_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionAction> = object :
        ProtoAdapter<SubscriptionAction>(
      FieldEncoding.LENGTH_DELIMITED,
      SubscriptionAction::class,
      "type.googleapis.com/squareup.connect.v2.SubscriptionAction",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(value: SubscriptionAction): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // Each null field contributes no bytes, so only set fields and the raw unknown bytes count
        // toward the size.
        size += SubscriptionActionType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.effective_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.new_plan_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SubscriptionAction): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        SubscriptionActionType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.effective_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.new_plan_id)
        // Unknown fields follow all known fields, including any enum number kept under tag 2
        // during decoding.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SubscriptionAction {
        var id: String? = null
        var type: SubscriptionActionType? = null
        var effective_date: String? = null
        var new_plan_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag repeats, the later value replaces the earlier one.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // An enum number with no SubscriptionActionType constant throws. The catch records
            // that number as a varint under tag 2 in the unknown fields, so type stays null but
            // re-encoding writes the number back.
            2 -> try {
              type = SubscriptionActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> effective_date = ProtoAdapter.STRING.decode(reader)
            4 -> new_plan_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionAction(
          id = id,
          type = type,
          effective_date = effective_date,
          new_plan_id = new_plan_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed, which also drops any unrecognized enum number kept from
      // decoding. The four known fields are returned unchanged.
      public override fun redact(value: SubscriptionAction): SubscriptionAction =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<SubscriptionAction> = AndroidMessage.newCreator(ADAPTER)
  }
}
