/*
 * Carries a call status, an optional loyalty account and repeated loyalty statuses and coupons as
 * an Android-parcelable message built on Wire. Constructor parameters feed annotated properties,
 * and the lists pass through immutableCopyOf, so the message is the single place lists are
 * normalised. The builder only checks elements and assigns. ADAPTER sizes, encodes and decodes the
 * four tags in order, keeping unread tags as unknown bytes. redact and callers' edits both go
 * through copy, which builds a new message from changed named arguments. CREATOR gives Android
 * parceling on top of the same ADAPTER.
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
 * A customer's loyalty: their account (null when not enrolled), their status in the program and
 * the coupons they hold.
 */
class GetLoyaltyStatusForContactResponse(
  status: Status? = null,
  loyalty_account: LoyaltyAccount? = null,
  loyalty_status: List<LoyaltyStatus> = emptyList(),
  coupon: List<Coupon> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetLoyaltyStatusForContactResponse, GetLoyaltyStatusForContactResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyAccount#ADAPTER"
  )
  @JvmField
  val loyalty_account: LoyaltyAccount? = loyalty_account

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val loyalty_status: List<LoyaltyStatus> = immutableCopyOf("loyalty_status", loyalty_status)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val coupon: List<Coupon> = immutableCopyOf("coupon", coupon)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.loyalty_account = loyalty_account
    builder.loyalty_status = loyalty_status
    builder.coupon = coupon
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLoyaltyStatusForContactResponse) return false
    // Each field is checked in turn and the method returns at the first difference. Unknown bytes
    // count, so two responses differing only in unread tags are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (loyalty_account != other.loyalty_account) return false
    if (loyalty_status != other.loyalty_status) return false
    if (coupon != other.coupon) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache lives in the superclass field, which is why it is reached through super. As
    // elsewhere, 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (loyalty_account?.hashCode() ?: 0)
      result = result * 37 + loyalty_status.hashCode()
      result = result * 37 + coupon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a set status or account and non-empty lists are printed. A response with nothing set
    // prints GetLoyaltyStatusForContactResponse{}.
    if (status != null) result += """status=$status"""
    if (loyalty_account != null) result += """loyalty_account=$loyalty_account"""
    if (loyalty_status.isNotEmpty()) result += """loyalty_status=$loyalty_status"""
    if (coupon.isNotEmpty()) result += """coupon=$coupon"""
    return result.joinToString(prefix = "GetLoyaltyStatusForContactResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so a caller names only what changes. The result
   * goes through the constructor, so its lists pass through immutableCopyOf again.
   */
  fun copy(
    status: Status? = this.status,
    loyalty_account: LoyaltyAccount? = this.loyalty_account,
    loyalty_status: List<LoyaltyStatus> = this.loyalty_status,
    coupon: List<Coupon> = this.coupon,
    unknownFields: ByteString = this.unknownFields()
  ): GetLoyaltyStatusForContactResponse = GetLoyaltyStatusForContactResponse(status, loyalty_account, loyalty_status, coupon, unknownFields)

  class Builder : Message.Builder<GetLoyaltyStatusForContactResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var loyalty_account: LoyaltyAccount? = null

    @JvmField
    var loyalty_status: List<LoyaltyStatus> = emptyList()

    @JvmField
    var coupon: List<Coupon> = emptyList()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun loyalty_account(loyalty_account: LoyaltyAccount?): Builder {
      this.loyalty_account = loyalty_account
      return this
    }

    fun loyalty_status(loyalty_status: List<LoyaltyStatus>): Builder {
      // Null elements are rejected when set, before build is reached. The list itself is stored by
      // reference until build hands it to the constructor.
      checkElementsNotNull(loyalty_status)
      this.loyalty_status = loyalty_status
      return this
    }

    fun coupon(coupon: List<Coupon>): Builder {
      checkElementsNotNull(coupon)
      this.coupon = coupon
      return this
    }

    // Named arguments keep this call correct even if the constructor's parameter order changes.
    override fun build(): GetLoyaltyStatusForContactResponse = GetLoyaltyStatusForContactResponse(
      status = status,
      loyalty_account = loyalty_account,
      loyalty_status = loyalty_status,
      coupon = coupon,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetLoyaltyStatusForContactResponse> = object : ProtoAdapter<GetLoyaltyStatusForContactResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetLoyaltyStatusForContactResponse::class,
      "type.googleapis.com/squareup.client.loyalty.GetLoyaltyStatusForContactResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetLoyaltyStatusForContactResponse): Int {
        // Starting from the unknown-byte count and adding each tag gives the same total as encode,
        // which writes the same four tags followed by those bytes.
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += LoyaltyAccount.ADAPTER.encodedSizeWithTag(2, value.loyalty_account)
        size += LoyaltyStatus.ADAPTER.asRepeated().encodedSizeWithTag(3, value.loyalty_status)
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(4, value.coupon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetLoyaltyStatusForContactResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        LoyaltyAccount.ADAPTER.encodeWithTag(writer, 2, value.loyalty_account)
        LoyaltyStatus.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.loyalty_status)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.coupon)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetLoyaltyStatusForContactResponse {
        var status: Status? = null
        var loyalty_account: LoyaltyAccount? = null
        // The lists are filled in read order, one element per tag occurrence. A response without
        // tag 3 or tag 4 decodes to empty lists.
        val loyalty_status = mutableListOf<LoyaltyStatus>()
        val coupon = mutableListOf<Coupon>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // If tag 2 repeats, the last account read wins, and it stays null when the response
            // has no account.
            2 -> loyalty_account = LoyaltyAccount.ADAPTER.decode(reader)
            3 -> loyalty_status.add(LoyaltyStatus.ADAPTER.decode(reader))
            4 -> coupon.add(Coupon.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLoyaltyStatusForContactResponse(
          status = status,
          loyalty_account = loyalty_account,
          loyalty_status = loyalty_status,
          coupon = coupon,
          unknownFields = unknownFields
        )
      }

      // Nested messages and every list element are redacted by their own adapters. Passing
      // ByteString.EMPTY explicitly discards unknown tags, because copy would otherwise keep them.
      override fun redact(value: GetLoyaltyStatusForContactResponse): GetLoyaltyStatusForContactResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        loyalty_account = value.loyalty_account?.let(LoyaltyAccount.ADAPTER::redact),
        loyalty_status = value.loyalty_status.redactElements(LoyaltyStatus.ADAPTER),
        coupon = value.coupon.redactElements(Coupon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR is built from ADAPTER, so it must be initialised after ADAPTER in this companion.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetLoyaltyStatusForContactResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
