/*
 * Lists per-activity limits as a Protocol Buffers message for Android: the outer message holds a
 * repeated EligibilityDetails, each pairing an activity type with a Money daily limit. Each
 * companion spells out its own ProtoAdapter: encodedSize and encode walk the fields in tag order,
 * decode loops over the tags it reads, and redact drops unknown bytes and passes Money through its
 * own redaction. Both types are Parcelable through a CREATOR built on the same adapter, and both
 * offer copy as well as a Builder.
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
import com.squareup.protos.common.Money


/**
 * What a unit may do with its balance, by activity type.
 */
class GetEligibilityDetailsResponse(
  eligibility_details: List<EligibilityDetails> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetEligibilityDetailsResponse, GetEligibilityDetailsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 1; each entry is a length-delimited EligibilityDetails, and decode appends the
   * entries in the order they arrive.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.GetEligibilityDetailsResponse${'$'}EligibilityDetails#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf runs in the constructor, so instances made by copy() and build() also hold an
   * unmodifiable list.
   */
  @JvmField
  val eligibility_details: List<EligibilityDetails> = immutableCopyOf("eligibility_details", eligibility_details)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // Shares the list with the builder; it is immutable, and the builder's setter replaces the
    // reference rather than editing it.
    builder.eligibility_details = eligibility_details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEligibilityDetailsResponse) return false
    // Unknown bytes are compared before the list, so differing extra fields make two responses
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (eligibility_details != other.eligibility_details) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each part in with a multiplier of 37: for unknown-bytes hash u and list hash l the
      // result is u*37 + l, and Int overflow wraps silently.
      result = result * 37 + eligibility_details.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a response with no entries prints as
    // GetEligibilityDetailsResponse{}.
    if (eligibility_details.isNotEmpty()) result += """eligibility_details=${eligibility_details}"""
    return result.joinToString(prefix = "GetEligibilityDetailsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so a list passed here is also made immutable.
   */
  fun copy(
    eligibility_details: List<EligibilityDetails> = this.eligibility_details,
    unknownFields: ByteString = this.unknownFields,
  ): GetEligibilityDetailsResponse = GetEligibilityDetailsResponse(eligibility_details, unknownFields)

  class Builder : Message.Builder<GetEligibilityDetailsResponse, Builder>() {
    @JvmField
    var eligibility_details: List<EligibilityDetails> = emptyList()

    fun eligibility_details(eligibility_details: List<EligibilityDetails>): Builder {
      // The Kotlin type already forbids null elements, but Java callers can still pass one; this
      // check rejects it.
      checkElementsNotNull(eligibility_details)
      this.eligibility_details = eligibility_details
      return this
    }

    // unknownFields come from addUnknownFields, including those that newBuilder carried over.
    override fun build(): GetEligibilityDetailsResponse = GetEligibilityDetailsResponse(eligibility_details = eligibility_details, unknownFields = buildUnknownFields())
  }

  /**
   * The limits of one activity type.
   */
  class EligibilityDetails(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER",
    )
    @JvmField
    val activity_type: BalanceActivityType? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER",
    )
    @JvmField
    val static_daily_limit: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<EligibilityDetails, EligibilityDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Both fields are immutable values, so the builder can hold the same references.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.activity_type = activity_type
      builder.static_daily_limit = static_daily_limit
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EligibilityDetails) return false
      if (unknownFields != other.unknownFields) return false
      if (activity_type != other.activity_type) return false
      if (static_daily_limit != other.static_daily_limit) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null field counts as 0, and each step multiplies the running value by 37 before
        // adding.
        result = result * 37 + (activity_type?.hashCode() ?: 0)
        result = result * 37 + (static_daily_limit?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields are skipped; with only activity_type set, the output is
      // EligibilityDetails{activity_type=...} followed by the enum's own text.
      if (activity_type != null) result += """activity_type=${activity_type}"""
      if (static_daily_limit != null) result += """static_daily_limit=${static_daily_limit}"""
      return result.joinToString(prefix = "EligibilityDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(static_daily_limit = null) changes only
     * the limit.
     */
    fun copy(
      activity_type: BalanceActivityType? = this.activity_type,
      static_daily_limit: Money? = this.static_daily_limit,
      unknownFields: ByteString = this.unknownFields,
    ): EligibilityDetails = EligibilityDetails(activity_type, static_daily_limit, unknownFields)

    class Builder : Message.Builder<EligibilityDetails, Builder>() {
      @JvmField
      var activity_type: BalanceActivityType? = null

      @JvmField
      var static_daily_limit: Money? = null

      fun activity_type(activity_type: BalanceActivityType?): Builder {
        this.activity_type = activity_type
        return this
      }

      fun static_daily_limit(static_daily_limit: Money?): Builder {
        this.static_daily_limit = static_daily_limit
        return this
      }

      // Neither field is required; an empty builder gives a details entry with both fields null.
      override fun build(): EligibilityDetails = EligibilityDetails(activity_type = activity_type, static_daily_limit = static_daily_limit, unknownFields = buildUnknownFields())
    }

    companion object {
      /**
       * LENGTH_DELIMITED because an embedded message is written with a length prefix; the type URL
       * and PROTO_2 identify the schema.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<EligibilityDetails> = object : ProtoAdapter<EligibilityDetails>(
        FieldEncoding.LENGTH_DELIMITED,
        EligibilityDetails::class,
        "type.googleapis.com/squareup.deposits.GetEligibilityDetailsResponse.EligibilityDetails",
        Syntax.PROTO_2,
        null
      ) {
        // Must count exactly the bytes encode writes: the unknown bytes plus each tagged field. A
        // mismatch would corrupt the length prefix of any message that embeds this one.
        override fun encodedSize(value: EligibilityDetails): Int {
          var size = value.unknownFields.size
          size += BalanceActivityType.ADAPTER.encodedSizeWithTag(1, value.activity_type)
          size += Money.ADAPTER.encodedSizeWithTag(2, value.static_daily_limit)
          return size
        }

        override fun encode(writer: ProtoWriter, value: EligibilityDetails) {
          // Writes tags 1 and 2 in order, then the raw unknown bytes, which already carry their
          // own tags.
          BalanceActivityType.ADAPTER.encodeWithTag(writer, 1, value.activity_type)
          Money.ADAPTER.encodeWithTag(writer, 2, value.static_daily_limit)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): EligibilityDetails {
          var activity_type: BalanceActivityType? = null
          var static_daily_limit: Money? = null
          // forEachTag runs the block once per field read and returns the bytes collected through
          // readUnknownField and addUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears more than once, the last value read wins.
              1 -> try {
                activity_type = BalanceActivityType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An enum number this code does not know is kept as a VARINT unknown field rather
                // than dropped, so re-encoding writes it back.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Decodes the nested Money message; a second tag 2 replaces the first.
              2 -> static_daily_limit = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EligibilityDetails(activity_type = activity_type, static_daily_limit = static_daily_limit, unknownFields = unknownFields)
        }

        // activity_type is kept as it is; only the limit goes through Money's redact, and the
        // unknown bytes are cleared.
        override fun redact(value: EligibilityDetails): EligibilityDetails = value.copy(
          static_daily_limit = value.static_daily_limit?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<EligibilityDetails> = AndroidMessage.newCreator<EligibilityDetails, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEligibilityDetailsResponse> = object : ProtoAdapter<GetEligibilityDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetEligibilityDetailsResponse::class,
      "type.googleapis.com/squareup.deposits.GetEligibilityDetailsResponse",
      Syntax.PROTO_2,
      null
    ) {
      // asRepeated sizes every element with its own tag 1 and length prefix; an empty list adds
      // nothing beyond the unknown bytes.
      override fun encodedSize(value: GetEligibilityDetailsResponse): Int {
        var size = value.unknownFields.size
        size += EligibilityDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.eligibility_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEligibilityDetailsResponse) {
        // Writes one tag-1 entry per element in list order, then the unknown bytes.
        EligibilityDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.eligibility_details)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetEligibilityDetailsResponse {
        // Stays mutable while decoding; the constructor then stores an immutable copy.
        val eligibility_details = mutableListOf<EligibilityDetails>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence adds one element, so list order matches wire order.
            1 -> eligibility_details.add(EligibilityDetails.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEligibilityDetailsResponse(eligibility_details = eligibility_details, unknownFields = unknownFields)
      }

      // Redacts every element through EligibilityDetails.ADAPTER and also drops this level's
      // unknown bytes.
      override fun redact(value: GetEligibilityDetailsResponse): GetEligibilityDetailsResponse = value.copy(
        eligibility_details = value.eligibility_details.redactElements(EligibilityDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetEligibilityDetailsResponse> = AndroidMessage.newCreator<GetEligibilityDetailsResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
