/*
 * Carries a deposits request made of an optional unit token and a repeated list of balance
 * activity types, as a Wire protobuf message that can also travel through Android Parcels. The
 * constructor, the Builder and copy all end in the primary constructor, which passes the list
 * through immutableCopyOf. The companion ADAPTER does all wire-format work: encodedSize and encode
 * write field 1, then field 2, then any retained unknown bytes, and decode reverses this. CREATOR
 * parcels messages through that same ADAPTER.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetEligibilityDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_token: String? = null,
  activity_type: List<BalanceActivityType> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetEligibilityDetailsRequest, GetEligibilityDetailsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Repeated field 2; an empty list encodes no entries and is left out of toString.
   */
  @JvmField
  val activity_type: List<BalanceActivityType> = immutableCopyOf("activity_type", activity_type)

  /**
   * The builder gets the same list reference and the unknown bytes, so build() on an unchanged
   * builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unit_token = unit_token
    builder.activity_type = activity_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEligibilityDetailsRequest) return false
    // Unknown bytes count toward equality, so two requests with the same token and types but
    // different retained unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (unit_token != other.unit_token) return false
    if (activity_type != other.activity_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The value is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that works out to 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + activity_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null token and an empty list are both skipped, so a default request prints as
   * GetEligibilityDetailsRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (activity_type.isNotEmpty()) result += """activity_type=$activity_type"""
    return result.joinToString(prefix = "GetEligibilityDetailsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unit_token: String? = this.unit_token,
    activity_type: List<BalanceActivityType> = this.activity_type,
    unknownFields: ByteString = this.unknownFields
  ): GetEligibilityDetailsRequest = GetEligibilityDetailsRequest(unit_token, activity_type, unknownFields)

  class Builder : Message.Builder<GetEligibilityDetailsRequest, Builder>() {
    @JvmField
    var unit_token: String? = null

    @JvmField
    var activity_type: List<BalanceActivityType> = listOf()

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    fun activity_type(activity_type: List<BalanceActivityType>): Builder {
      // Rejects lists that contain null elements before storing them.
      checkElementsNotNull(activity_type)
      this.activity_type = activity_type
      return this
    }

    override fun build(): GetEligibilityDetailsRequest =
        GetEligibilityDetailsRequest(unit_token, activity_type, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEligibilityDetailsRequest> = object :
        ProtoAdapter<GetEligibilityDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEligibilityDetailsRequest::class, 
      "type.googleapis.com/squareup.deposits.service.GetEligibilityDetailsRequest", 
      PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes encode writes: the unknown bytes plus the tagged sizes of
      // fields 1 and 2, using the same adapters.
      override fun encodedSize(value: GetEligibilityDetailsRequest): Int {
        var size = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.unit_token)
        size += BalanceActivityType.ADAPTER.asRepeated().encodedSizeWithTag(2, value.activity_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEligibilityDetailsRequest) {
        STRING.encodeWithTag(writer, 1, value.unit_token)
        BalanceActivityType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.activity_type)
        // Unknown fields are written after the known ones, so their original position in the input
        // is not kept.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetEligibilityDetailsRequest {
        var unit_token: String? = null
        val activity_type = mutableListOf<BalanceActivityType>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unit_token = STRING.decode(reader)
            // An enum number that BalanceActivityType does not know neither fails the decode nor
            // is dropped; it is stored as a VARINT unknown field under tag 2, so re-encoding
            // writes it back.
            2 -> try {
              activity_type.add(BalanceActivityType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEligibilityDetailsRequest(
          unit_token = unit_token,
          activity_type = activity_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; unit_token and activity_type stay unchanged.
      override fun redact(value: GetEligibilityDetailsRequest): GetEligibilityDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetEligibilityDetailsRequest> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
