/*
 * Kotlin Wire message for the answer to a points redemption, holding an optional status, the
 * resulting coupon and the updated loyalty status as nested messages. Values are read-only, so
 * changes go through copy() or through newBuilder(), the chained Builder setters and build(). The
 * companion's ADAPTER writes the three messages as tags 1 to 3 followed by unknown bytes and
 * rebuilds them with forEachTag on decode. It redacts by redacting each nested message in turn.
 * CREATOR parcels the same encoding on Android.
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
import com.squareup.protos.client.Status
import com.squareup.protos.client.coupons.Coupon
import okio.ByteString

/**
 * Points spent on a reward: the coupon the reward became and the customer's status after.
 */
class RedeemPointsResponse(
  status: Status? = null,
  coupon: Coupon? = null,
  loyalty_status: LoyaltyStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RedeemPointsResponse, RedeemPointsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER"
  )
  @JvmField
  val coupon: Coupon? = coupon

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER"
  )
  @JvmField
  val loyalty_status: LoyaltyStatus? = loyalty_status

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.coupon = coupon
    builder.loyalty_status = loyalty_status
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Kotlin's != calls equals, so nested messages are compared by value; unknown fields are checked
   * first and must match byte for byte.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedeemPointsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (coupon != other.coupon) return false
    if (loyalty_status != other.loyalty_status) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is Message's cache, with 0 meaning not computed. A null field adds 0 before
    // the next multiply by 37: with status null and coupon hash c, that step gives (u*37)*37 + c.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (coupon?.hashCode() ?: 0)
      result = result * 37 + (loyalty_status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Lists only non-null fields, joined with ", "; with none set the result is
    // RedeemPointsResponse{}.
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (coupon != null) result += """coupon=$coupon"""
    if (loyalty_status != null) result += """loyalty_status=$loyalty_status"""
    return result.joinToString(prefix = "RedeemPointsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each default keeps the current value, so copy(coupon = null) returns an otherwise identical
   * response without a coupon and leaves the original unchanged.
   */
  fun copy(
    status: Status? = this.status,
    coupon: Coupon? = this.coupon,
    loyalty_status: LoyaltyStatus? = this.loyalty_status,
    unknownFields: ByteString = this.unknownFields()
  ): RedeemPointsResponse = RedeemPointsResponse(status, coupon, loyalty_status, unknownFields)

  class Builder : Message.Builder<RedeemPointsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var coupon: Coupon? = null

    @JvmField
    var loyalty_status: LoyaltyStatus? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun coupon(coupon: Coupon?): Builder {
      this.coupon = coupon
      return this
    }

    fun loyalty_status(loyalty_status: LoyaltyStatus?): Builder {
      this.loyalty_status = loyalty_status
      return this
    }

    // Nothing is required, so any field left null stays null in the response.
    override fun build(): RedeemPointsResponse = RedeemPointsResponse(
      status = status,
      coupon = coupon,
      loyalty_status = loyalty_status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RedeemPointsResponse> = object : ProtoAdapter<RedeemPointsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      RedeemPointsResponse::class,
      "type.googleapis.com/squareup.client.loyalty.RedeemPointsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: RedeemPointsResponse): Int {
        // Starts from the unknown bytes and adds each nested message's tagged size; null fields
        // add 0, mirroring encode.
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Coupon.ADAPTER.encodedSizeWithTag(2, value.coupon)
        size += LoyaltyStatus.ADAPTER.encodedSizeWithTag(3, value.loyalty_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RedeemPointsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Coupon.ADAPTER.encodeWithTag(writer, 2, value.coupon)
        LoyaltyStatus.ADAPTER.encodeWithTag(writer, 3, value.loyalty_status)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): RedeemPointsResponse {
        var status: Status? = null
        var coupon: Coupon? = null
        var loyalty_status: LoyaltyStatus? = null
        // forEachTag runs the block once per field and returns the bytes that readUnknownField
        // kept for tags other than 1 to 3. A repeated tag overwrites the local var, so its last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> coupon = Coupon.ADAPTER.decode(reader)
            3 -> loyalty_status = LoyaltyStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedeemPointsResponse(
          status = status,
          coupon = coupon,
          loyalty_status = loyalty_status,
          unknownFields = unknownFields
        )
      }

      // Each present nested message goes to its own adapter's redact, nulls stay null and unknown
      // fields are emptied. copy() builds the result and leaves value untouched.
      override fun redact(value: RedeemPointsResponse): RedeemPointsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        coupon = value.coupon?.let(Coupon.ADAPTER::redact),
        loyalty_status = value.loyalty_status?.let(LoyaltyStatus.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RedeemPointsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
