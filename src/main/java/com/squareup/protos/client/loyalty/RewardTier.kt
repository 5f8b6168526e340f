/*
 * Carries four optional fields as an immutable proto2 message that ADAPTER encodes, decodes and
 * redacts, and CREATOR uses the same adapter for Android parcels. Changes go through newBuilder or
 * copy. Both start from the current values and keep the unknown fields, so untouched data survives
 * an edit. The tag numbers 1 to 4 in the WireField annotations must stay in step with those used
 * in ADAPTER. Unknown fields read from the wire are kept, written back after the known fields, and
 * take part in equals and hashCode.
 */
package com.squareup.protos.client.loyalty

import android.os.Parcelable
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A reward of the loyalty program: its name, the points it costs, and the coupon definition it is
 * redeemed as.
 */
class RewardTier(
  coupon_definition_token: String? = null,
  name: String? = null,
  points: Long? = null,
  token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RewardTier, RewardTier.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val coupon_definition_token: String? = coupon_definition_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  /**
   * Encoded as a protobuf int64 varint. A value of 100 takes one byte after the tag and 300 takes
   * two, while any negative value takes ten.
   */
  @JvmField
  val points: Long? = points

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val token: String? = token

  /**
   * The builder starts with every field and the unknown fields of this message, so calling build()
   * on an unchanged builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.coupon_definition_token = coupon_definition_token
    builder.name = name
    builder.points = points
    builder.token = token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardTier) return false
    // Unknown bytes are compared before the named fields. Two tiers with the same four values but
    // different unknown bytes are therefore unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (coupon_definition_token != other.coupon_definition_token) return false
    if (name != other.name) return false
    if (points != other.points) return false
    if (token != other.token) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the value, and 0 means it has not been computed. A tier
    // whose true hash is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each field folds in as result * 37 plus its hash, or 0 when null. With an unknown-fields
      // hash of 1, a coupon hash of 2 and the other three null, the result is ((1 * 37 + 2) * 37)
      // * 37 * 37 = 1,975,509.
      result = result * 37 + (coupon_definition_token?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (points?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize before printing, points prints as is, and null
    // fields are left out.
    if (coupon_definition_token != null) result += """coupon_definition_token=${sanitize(coupon_definition_token)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (points != null) result += """points=$points"""
    if (token != null) result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "RewardTier{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(points = 50) changes only points and
   * keeps the other fields and the unknown bytes.
   */
  fun copy(
    coupon_definition_token: String? = this.coupon_definition_token,
    name: String? = this.name,
    points: Long? = this.points,
    token: String? = this.token,
    unknownFields: ByteString = this.unknownFields()
  ): RewardTier = RewardTier(coupon_definition_token, name, points, token, unknownFields)

  class Builder : Message.Builder<RewardTier, Builder>() {
    @JvmField
    var coupon_definition_token: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var points: Long? = null

    @JvmField
    var token: String? = null

    fun coupon_definition_token(coupon_definition_token: String?): Builder {
      this.coupon_definition_token = coupon_definition_token
      return this
    }

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun points(points: Long?): Builder {
      this.points = points
      return this
    }

    fun token(token: String?): Builder {
      this.token = token
      return this
    }

    // buildUnknownFields supplies the bytes gathered through addUnknownFields, such as those
    // copied in by newBuilder.
    override fun build(): RewardTier = RewardTier(
      coupon_definition_token = coupon_definition_token,
      name = name,
      points = points,
      token = token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RewardTier> = object : ProtoAdapter<RewardTier>(
      FieldEncoding.LENGTH_DELIMITED,
      RewardTier::class,
      "type.googleapis.com/squareup.client.loyalty.RewardTier",
      Syntax.PROTO_2,
      null
    ) {
      // The size is the sum of each field's tagged size plus the unknown bytes, and a null field
      // adds 0. For example, a 3-byte name adds 5: one tag byte, one length byte and three data
      // bytes. The total must match what encode writes.
      override fun encodedSize(value: RewardTier): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_definition_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.points)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.token)
        return size
      }

      // Writes fields in tag order 1 to 4, skips nulls, and then appends the unknown bytes
      // verbatim.
      override fun encode(writer: ProtoWriter, value: RewardTier) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_definition_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.points)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): RewardTier {
        var coupon_definition_token: String? = null
        var name: String? = null
        var points: Long? = null
        var token: String? = null
        // forEachTag reads tags until this message ends and returns the bytes of every tag passed
        // to readUnknownField. A repeated known tag overwrites the value read earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> coupon_definition_token = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> points = ProtoAdapter.INT64.decode(reader)
            4 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RewardTier(
          coupon_definition_token = coupon_definition_token,
          name = name,
          points = points,
          token = token,
          unknownFields = unknownFields
        )
      }

      // No field of this message is marked for redaction, so only the unknown fields are dropped,
      // and the name and both tokens stay visible.
      override fun redact(value: RewardTier): RewardTier = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RewardTier> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
