/*
 * Carries an optional unit token and a list of activity types as a proto2 Wire message that can
 * also travel in an Android Parcel. The constructor, copy and Builder.build all end in the primary
 * constructor, which freezes the list. The companion ADAPTER does the wire work: encodedSize and
 * encode emit tag 1, then one tag-2 record per activity type, then any retained unknown bytes, and
 * decode rebuilds an instance from those tags. CREATOR moves Parcel content through that same
 * ADAPTER.
 */
package com.squareup.protos.deposits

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
import com.squareup.protos.simple_instrument_store.model.Brand
import com.squareup.protos.ledger.service.GetInstantDepositAccountResponse.CardStatus


/**
 * Asks which instruments a unit may use for the given activity types.
 */
class GetEligibleInstrumentsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val unit_token: String? = null,
  activity_type: List<BalanceActivityType> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetEligibleInstrumentsRequest, GetEligibleInstrumentsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is repeated and not packed under proto2, so each element goes on the wire with its own
   * key and varint. The property holds an immutable copy made by immutableCopyOf, which throws if
   * the list passed in has a null element, and later changes to the caller's list do not show
   * here.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val activity_type: List<BalanceActivityType> = immutableCopyOf("activity_type", activity_type)

  /**
   * The builder receives the same frozen list, not a copy, so change it by replacing it through
   * the setter rather than editing it in place. Unknown bytes carry over, so a rebuilt message
   * re-encodes them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unit_token = unit_token
    builder.activity_type = activity_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so two requests with the same token and activity types
   * but different retained unknown fields are unequal. List comparison is element-wise and
   * order-sensitive, so [A, B] and [B, A] differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEligibleInstrumentsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (unit_token != other.unit_token) return false
    if (activity_type != other.activity_type) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that truly comes out as 0 is recomputed on every call. With part hashes u, t and a the result
   * is u·37² + t·37 + a, with Int overflow wrapping and a null token adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + activity_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null token and an empty list are left out, so a default request prints as
   * GetEligibleInstrumentsRequest{}. The token passes through sanitize so that characters in it
   * cannot break the braces-and-commas layout.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (activity_type.isNotEmpty()) result += """activity_type=${activity_type}"""
    return result.joinToString(prefix = "GetEligibleInstrumentsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unit_token: String? = this.unit_token,
    activity_type: List<BalanceActivityType> = this.activity_type,
    unknownFields: ByteString = this.unknownFields,
  ): GetEligibleInstrumentsRequest = GetEligibleInstrumentsRequest(unit_token, activity_type, unknownFields)

  class Builder : Message.Builder<GetEligibleInstrumentsRequest, Builder>() {
    @JvmField
    var unit_token: String? = null

    @JvmField
    var activity_type: List<BalanceActivityType> = emptyList()

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    // Rejects a list with a null element at once instead of at build time. The list is stored as
    // given and is only copied when build runs the constructor.
    fun activity_type(activity_type: List<BalanceActivityType>): Builder {
      checkElementsNotNull(activity_type)
      this.activity_type = activity_type
      return this
    }

    // Assigning the @JvmField list directly skips the setter's check, but the constructor's
    // immutableCopyOf still throws on a null element.
    override fun build(): GetEligibleInstrumentsRequest = GetEligibleInstrumentsRequest(unit_token = unit_token, activity_type = activity_type, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEligibleInstrumentsRequest> = object : ProtoAdapter<GetEligibleInstrumentsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetEligibleInstrumentsRequest::class,
      "type.googleapis.com/squareup.deposits.GetEligibleInstrumentsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly the bytes encode writes. For example, token "abc" costs 1 key byte, 1
      // length byte and 3 content bytes, 5 in all. Two activity types numbered below 128 cost 2
      // bytes each, so with no unknown fields the size is 9. A null token adds 0.
      override fun encodedSize(value: GetEligibleInstrumentsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
        size += BalanceActivityType.ADAPTER.asRepeated().encodedSizeWithTag(2, value.activity_type)
        return size
      }

      // Known fields go out in tag order and the retained unknown bytes go last. An unknown field
      // that came before a known one in the input therefore ends up after it on re-encoding.
      override fun encode(writer: ProtoWriter, value: GetEligibleInstrumentsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token)
        BalanceActivityType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.activity_type)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 overwrites, so the last token on the wire wins, while each tag 2 appends
      // one element in arrival order.
      override fun decode(reader: ProtoReader): GetEligibleInstrumentsRequest {
        var unit_token: String? = null
        val activity_type = mutableListOf<BalanceActivityType>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unit_token = ProtoAdapter.STRING.decode(reader)
            // A number with no matching BalanceActivityType constant does not fail the whole
            // decode. It is kept as a varint unknown field under tag 2, so re-encoding still
            // carries it, though now after the known fields.
            2 -> try {
              activity_type.add(BalanceActivityType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEligibleInstrumentsRequest(unit_token = unit_token, activity_type = activity_type, unknownFields = unknownFields)
      }

      // Only the unknown bytes are dropped. The token and activity types pass through unchanged
      // because neither field is marked redacted.
      override fun redact(value: GetEligibleInstrumentsRequest): GetEligibleInstrumentsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetEligibleInstrumentsRequest> = AndroidMessage.newCreator<GetEligibleInstrumentsRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
