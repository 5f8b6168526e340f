/*
 * Wraps a list of EligibleInstrumentsForActivity entries, a single repeated message field at tag
 * 1, as a proto2 Wire message that can also cross an Android Parcel. The constructor freezes the
 * list, and newBuilder, copy and Builder.build all route back through it. The companion ADAPTER
 * sizes, writes and reads the list entry by entry and hands each entry to
 * EligibleInstrumentsForActivity.ADAPTER. Its redact step also passes that adapter down to every
 * entry.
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
 * The instruments usable for each activity type asked about.
 */
class GetEligibleInstrumentsResponse(
  eligible_instruments_for_activity: List<EligibleInstrumentsForActivity> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetEligibleInstrumentsResponse, GetEligibleInstrumentsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Each element is written as its own length-delimited tag-1 record. The property holds an
   * immutable copy, and a null element makes construction throw.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.EligibleInstrumentsForActivity#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val eligible_instruments_for_activity: List<EligibleInstrumentsForActivity> = immutableCopyOf("eligible_instruments_for_activity", eligible_instruments_for_activity)

  /**
   * Hands the frozen list to the builder unchanged, so edit it by replacing it through the setter.
   * Unknown bytes are carried across so that build keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eligible_instruments_for_activity = eligible_instruments_for_activity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Both unknown bytes and entry order matter: the same entries in another order, or with
   * different unknown fields, compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEligibleInstrumentsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (eligible_instruments_for_activity != other.eligible_instruments_for_activity) return false
    return true
  }

  /**
   * The hash is u·37 + e, built from the unknown-field hash and the list hash, and cached in the
   * inherited field. Because 0 means not computed, a result of exactly 0 is redone on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + eligible_instruments_for_activity.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty response prints as GetEligibleInstrumentsResponse{}. Entries print through their own
   * toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (eligible_instruments_for_activity.isNotEmpty()) result += """eligible_instruments_for_activity=${eligible_instruments_for_activity}"""
    return result.joinToString(prefix = "GetEligibleInstrumentsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    eligible_instruments_for_activity: List<EligibleInstrumentsForActivity> = this.eligible_instruments_for_activity,
    unknownFields: ByteString = this.unknownFields,
  ): GetEligibleInstrumentsResponse = GetEligibleInstrumentsResponse(eligible_instruments_for_activity, unknownFields)

  class Builder : Message.Builder<GetEligibleInstrumentsResponse, Builder>() {
    @JvmField
    var eligible_instruments_for_activity: List<EligibleInstrumentsForActivity> = emptyList()

    // Fails fast on a null element. The given list itself is kept until build copies it.
    fun eligible_instruments_for_activity(eligible_instruments_for_activity: List<EligibleInstrumentsForActivity>): Builder {
      checkElementsNotNull(eligible_instruments_for_activity)
      this.eligible_instruments_for_activity = eligible_instruments_for_activity
      return this
    }

    override fun build(): GetEligibleInstrumentsResponse = GetEligibleInstrumentsResponse(eligible_instruments_for_activity = eligible_instruments_for_activity, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEligibleInstrumentsResponse> = object : ProtoAdapter<GetEligibleInstrumentsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetEligibleInstrumentsResponse::class,
      "type.googleapis.com/squareup.deposits.GetEligibleInstrumentsResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Sums the unknown bytes plus, for each entry, one key byte, a length varint and the entry's
      // own encoded size. For example, one entry whose body is 10 bytes adds 1 + 1 + 10 = 12.
      override fun encodedSize(value: GetEligibleInstrumentsResponse): Int {
        var size = value.unknownFields.size
        size += EligibleInstrumentsForActivity.ADAPTER.asRepeated().encodedSizeWithTag(1, value.eligible_instruments_for_activity)
        return size
      }

      // Entries go out in list order, followed by the retained unknown bytes. This must stay in
      // step with encodedSize.
      override fun encode(writer: ProtoWriter, value: GetEligibleInstrumentsResponse) {
        EligibleInstrumentsForActivity.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.eligible_instruments_for_activity)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 record appends one decoded entry, so wire order is kept. Any other tag is
      // stored as unknown and comes back from forEachTag as the unknownFields bytes.
      override fun decode(reader: ProtoReader): GetEligibleInstrumentsResponse {
        val eligible_instruments_for_activity = mutableListOf<EligibleInstrumentsForActivity>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> eligible_instruments_for_activity.add(EligibleInstrumentsForActivity.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEligibleInstrumentsResponse(eligible_instruments_for_activity = eligible_instruments_for_activity, unknownFields = unknownFields)
      }

      // Unlike the request, entries here are redacted one by one with
      // EligibleInstrumentsForActivity.ADAPTER, so whatever redaction that type applies reaches
      // the nested data. The unknown bytes are dropped at this level.
      override fun redact(value: GetEligibleInstrumentsResponse): GetEligibleInstrumentsResponse = value.copy(
        eligible_instruments_for_activity = value.eligible_instruments_for_activity.redactElements(EligibleInstrumentsForActivity.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetEligibleInstrumentsResponse> = AndroidMessage.newCreator<GetEligibleInstrumentsResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
