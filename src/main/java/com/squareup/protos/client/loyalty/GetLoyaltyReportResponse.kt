/*
 * Carries a loyalty report made of one count, four repeated lists and a status, with nested
 * messages for the list entries and an enum naming a cohort. Each message type pairs an immutable
 * class with a Builder and a companion ADAPTER. The adapter's encodedSize and encode walk the
 * fields in tag order, decode rebuilds through the constructor, and redact rebuilds with nested
 * messages redacted. Unknown tags read by decode are stored, compared, hashed and written back
 * after the known fields. NamedCount requires a name, and both its build and its decode refuse a
 * missing one.
 */
package com.squareup.protos.client.loyalty

import com.squareup.protos.client.Status
import com.squareup.protos.common.Money
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

/**
 * The loyalty report over one date range: how many loyalty customers there are, average visits
 * and spend per cohort, the top customers by visits and the rewards redeemed, with the call's
 * status. The project's own message: its tags and the enum's values are the project's.
 */
class GetLoyaltyReportResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField val loyalty_customer_count: Long? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.loyalty.GetLoyaltyReportResponse${'$'}AggregateCount#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val average_visits: List<AggregateCount> = emptyList(),
  @field:WireField(tag = 3, adapter = "com.squareup.protos.client.loyalty.GetLoyaltyReportResponse${'$'}AggregateCount#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val average_spend: List<AggregateCount> = emptyList(),
  @field:WireField(tag = 4, adapter = "com.squareup.protos.client.loyalty.GetLoyaltyReportResponse${'$'}NamedCount#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val top_customer_counts: List<NamedCount> = emptyList(),
  @field:WireField(tag = 5, adapter = "com.squareup.protos.client.loyalty.GetLoyaltyReportResponse${'$'}NamedCount#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val top_reward_counts: List<NamedCount> = emptyList(),
  @field:WireField(tag = 6, adapter = "com.squareup.protos.client.Status#ADAPTER")
  @JvmField val status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLoyaltyReportResponse, GetLoyaltyReportResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * The lists go to the builder by plain assignment. Only the builder's list setters take a toList
   * snapshot, and these direct field writes do not.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.loyalty_customer_count = loyalty_customer_count
    builder.average_visits = average_visits
    builder.average_spend = average_spend
    builder.top_customer_counts = top_customer_counts
    builder.top_reward_counts = top_reward_counts
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLoyaltyReportResponse) return false
    // Lists compare element by element in order, so the same entries in another order make two
    // responses unequal. Differing unknown bytes also make them unequal.
    return unknownFields == other.unknownFields &&
      loyalty_customer_count == other.loyalty_customer_count &&
      average_visits == other.average_visits &&
      average_spend == other.average_spend &&
      top_customer_counts == other.top_customer_counts &&
      top_reward_counts == other.top_reward_counts &&
      status == other.status
  }

  override fun hashCode(): Int {
    // The fields are folded in declaration order with factor 37, so reordering these lines changes
    // every hash. A null count or status adds 0, and an empty list adds that list's hash. The
    // result is cached in the inherited field while it is non-zero.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (loyalty_customer_count?.hashCode() ?: 0)
      result = result * 37 + average_visits.hashCode()
      result = result * 37 + average_spend.hashCode()
      result = result * 37 + top_customer_counts.hashCode()
      result = result * 37 + top_reward_counts.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only set fields and non-empty lists are printed, joined by ", ". A response with nothing set
    // prints GetLoyaltyReportResponse{}.
    val parts = mutableListOf<String>()
    if (loyalty_customer_count != null) parts += "loyalty_customer_count=$loyalty_customer_count"
    if (average_visits.isNotEmpty()) parts += "average_visits=$average_visits"
    if (average_spend.isNotEmpty()) parts += "average_spend=$average_spend"
    if (top_customer_counts.isNotEmpty()) parts += "top_customer_counts=$top_customer_counts"
    if (top_reward_counts.isNotEmpty()) parts += "top_reward_counts=$top_reward_counts"
    if (status != null) parts += "status=$status"
    return parts.joinToString(prefix = "GetLoyaltyReportResponse{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<GetLoyaltyReportResponse, Builder>() {
    @JvmField var loyalty_customer_count: Long? = null
    @JvmField var average_visits: List<AggregateCount> = emptyList()
    @JvmField var average_spend: List<AggregateCount> = emptyList()
    @JvmField var top_customer_counts: List<NamedCount> = emptyList()
    @JvmField var top_reward_counts: List<NamedCount> = emptyList()
    @JvmField var status: Status? = null

    fun loyalty_customer_count(loyalty_customer_count: Long?): Builder {
      this.loyalty_customer_count = loyalty_customer_count
      return this
    }

    fun average_visits(average_visits: List<AggregateCount>): Builder {
      // toList takes a snapshot, so later changes to the caller's list do not reach the builder or
      // the built message. The same holds for the other three list setters.
      this.average_visits = average_visits.toList()
      return this
    }

    fun average_spend(average_spend: List<AggregateCount>): Builder {
      this.average_spend = average_spend.toList()
      return this
    }

    fun top_customer_counts(top_customer_counts: List<NamedCount>): Builder {
      this.top_customer_counts = top_customer_counts.toList()
      return this
    }

    fun top_reward_counts(top_reward_counts: List<NamedCount>): Builder {
      this.top_reward_counts = top_reward_counts.toList()
      return this
    }

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    /**
     * Arguments follow the constructor's positional order, and unknown fields collected on the
     * builder are attached last.
     */
    override fun build(): GetLoyaltyReportResponse = GetLoyaltyReportResponse(
      loyalty_customer_count, average_visits, average_spend, top_customer_counts, top_reward_counts,
      status, buildUnknownFields()
    )
  }

  /** Which customers an aggregate counts. */
  enum class AggregateCohortType(override val value: Int) : WireEnum {
    /**
     * This value is passed to the enum adapter as its identity constant.
     */
    COHORT_UNKNOWN(0),
    COHORT_LOYALTY(1),
    COHORT_NON_LOYALTY(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AggregateCohortType> =
        object : EnumAdapter<AggregateCohortType>(AggregateCohortType::class, Syntax.PROTO_2, COHORT_UNKNOWN) {
          // The adapter delegates to the companion lookup, so both paths resolve numbers the same
          // way.
          override fun fromValue(value: Int): AggregateCohortType? = AggregateCohortType.fromValue(value)
        }

      @JvmStatic
      fun fromValue(value: Int): AggregateCohortType? = values().firstOrNull { it.value == value }
    }
  }

  /** One cohort's average: a count (visits) or an amount of money (spend). */
  class AggregateCount(
    @field:WireField(tag = 1, adapter = "com.squareup.protos.client.loyalty.GetLoyaltyReportResponse${'$'}AggregateCohortType#ADAPTER")
    @JvmField val cohort_type: AggregateCohortType? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField val count: Double? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.protos.common.Money#ADAPTER")
    @JvmField val money_amount: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AggregateCount, AggregateCount.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder receives every field, including the unknown bytes, so building it straight away
     * yields an equal AggregateCount.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.cohort_type = cohort_type
      builder.count = count
      builder.money_amount = money_amount
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AggregateCount) return false
      // A visits average uses count and a spend average uses money_amount, but equality compares
      // all three fields whichever is set.
      return unknownFields == other.unknownFields && cohort_type == other.cohort_type &&
        count == other.count && money_amount == other.money_amount
    }

    override fun hashCode(): Int {
      // This uses the same cache-on-non-zero scheme as the outer message, with the fields taken in
      // order cohort_type, count, money_amount.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (cohort_type?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        result = result * 37 + (money_amount?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val parts = mutableListOf<String>()
      if (cohort_type != null) parts += "cohort_type=$cohort_type"
      if (count != null) parts += "count=$count"
      if (money_amount != null) parts += "money_amount=$money_amount"
      return parts.joinToString(prefix = "AggregateCount{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<AggregateCount, Builder>() {
      @JvmField var cohort_type: AggregateCohortType? = null
      @JvmField var count: Double? = null
      @JvmField var money_amount: Money? = null

      fun cohort_type(cohort_type: AggregateCohortType?): Builder {
        this.cohort_type = cohort_type
        return this
      }

      fun count(count: Double?): Builder {
        this.count = count
        return this
      }

      fun money_amount(money_amount: Money?): Builder {
        this.money_amount = money_amount
        return this
      }

      override fun build(): AggregateCount = AggregateCount(cohort_type, count, money_amount, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AggregateCount> = object : ProtoAdapter<AggregateCount>(
        FieldEncoding.LENGTH_DELIMITED, AggregateCount::class,
        "type.googleapis.com/squareup.client.loyalty.GetLoyaltyReportResponse.AggregateCount", Syntax.PROTO_2
      ) {
        // The sum follows the same three tags as encode, then adds the raw unknown bytes.
        override fun encodedSize(value: AggregateCount): Int =
          AggregateCohortType.ADAPTER.encodedSizeWithTag(1, value.cohort_type) +
          ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.count) +
          Money.ADAPTER.encodedSizeWithTag(3, value.money_amount) +
          value.unknownFields.size

        // Fields are written in tag order 1, 2, 3, and the preserved unknown bytes are written
        // after them.
        override fun encode(writer: ProtoWriter, value: AggregateCount) {
          AggregateCohortType.ADAPTER.encodeWithTag(writer, 1, value.cohort_type)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.count)
          Money.ADAPTER.encodeWithTag(writer, 3, value.money_amount)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): AggregateCount {
          var cohort_type: AggregateCohortType? = null
          var count: Double? = null
          var money_amount: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A cohort number with no enum constant makes the enum adapter throw. It is caught
              // here so one unrecognised value does not fail the whole decode.
              1 -> try {
                cohort_type = AggregateCohortType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // The raw number is kept as a varint unknown field under tag 1, so cohort_type
                // stays null yet the value is written again, after the known fields, on
                // re-encoding.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Tags 2 and 3 are read independently, so a record may carry a count, an amount,
              // both or neither.
              2 -> count = ProtoAdapter.DOUBLE.decode(reader)
              3 -> money_amount = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AggregateCount(cohort_type, count, money_amount, unknownFields)
        }

        // The cohort and count are kept as they are, and only the money amount passes through its
        // own redaction. Unknown bytes are dropped because the constructor's default is used.
        override fun redact(value: AggregateCount): AggregateCount = AggregateCount(
          value.cohort_type, value.count, value.money_amount?.let(Money.ADAPTER::redact)
        )
      }
    }
  }

  /**
   * A name (a customer's or a reward's, always set) with how many times it counts (visits or
   * redemptions).
   */
  class NamedCount(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    @JvmField val name: String,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField val count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<NamedCount, NamedCount.Builder>(ADAPTER, unknownFields) {
    /**
     * The non-null name goes into the builder's nullable slot, so build succeeds until someone
     * clears it.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.count = count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NamedCount) return false
      return unknownFields == other.unknownFields && name == other.name && count == other.count
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // name is non-null, so its hash is taken directly without the null fallback used for
        // count.
        result = result * 37 + name.hashCode()
        result = result * 37 + (count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val parts = mutableListOf<String>()
      // name is always printed, and count only when set. For example, name "A" with count 3 prints
      // NamedCount{name=A, count=3}.
      parts += "name=$name"
      if (count != null) parts += "count=$count"
      return parts.joinToString(prefix = "NamedCount{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<NamedCount, Builder>() {
      /**
       * This is nullable so a builder can exist before a name is given. build checks it.
       */
      @JvmField var name: String? = null
      @JvmField var count: Long? = null

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun count(count: Long?): Builder {
        this.count = count
        return this
      }

      override fun build(): NamedCount = NamedCount(
        name ?: throw missingRequiredFields(name, "name"), count, buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NamedCount> = object : ProtoAdapter<NamedCount>(
        FieldEncoding.LENGTH_DELIMITED, NamedCount::class,
        "type.googleapis.com/squareup.client.loyalty.GetLoyaltyReportResponse.NamedCount", Syntax.PROTO_2
      ) {
        override fun encodedSize(value: NamedCount): Int =
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
          ProtoAdapter.INT64.encodedSizeWithTag(2, value.count) +
          value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: NamedCount) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): NamedCount {
          var name: String? = null
          var count: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 repeats, the last string read wins.
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> count = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A record that never carried tag 1 fails here, even if it has a count, and the failure
          // propagates out of the enclosing list decode.
          return NamedCount(name ?: throw missingRequiredFields(name, "name"), count, unknownFields)
        }

        // The name and count are kept, and the unknown bytes are dropped by the constructor
        // default.
        override fun redact(value: NamedCount): NamedCount = NamedCount(value.name, value.count)
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetLoyaltyReportResponse> = object : ProtoAdapter<GetLoyaltyReportResponse>(
      FieldEncoding.LENGTH_DELIMITED, GetLoyaltyReportResponse::class,
      "type.googleapis.com/squareup.client.loyalty.GetLoyaltyReportResponse", Syntax.PROTO_2
    ) {
      // Each list goes through asRepeated, so every element counts as its own tagged entry. Absent
      // scalars and empty lists add nothing beyond what their adapters return.
      override fun encodedSize(value: GetLoyaltyReportResponse): Int =
        ProtoAdapter.INT64.encodedSizeWithTag(1, value.loyalty_customer_count) +
        AggregateCount.ADAPTER.asRepeated().encodedSizeWithTag(2, value.average_visits) +
        AggregateCount.ADAPTER.asRepeated().encodedSizeWithTag(3, value.average_spend) +
        NamedCount.ADAPTER.asRepeated().encodedSizeWithTag(4, value.top_customer_counts) +
        NamedCount.ADAPTER.asRepeated().encodedSizeWithTag(5, value.top_reward_counts) +
        Status.ADAPTER.encodedSizeWithTag(6, value.status) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GetLoyaltyReportResponse) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.loyalty_customer_count)
        // The average_visits and average_spend lists share the AggregateCount type but use
        // separate tags 2 and 3, which is all that keeps them apart on the wire.
        AggregateCount.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.average_visits)
        AggregateCount.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.average_spend)
        NamedCount.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.top_customer_counts)
        NamedCount.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.top_reward_counts)
        Status.ADAPTER.encodeWithTag(writer, 6, value.status)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetLoyaltyReportResponse {
        var loyalty_customer_count: Long? = null
        // The lists start empty and grow by one element per occurrence of their tag, in the order
        // read. A report with no tag 2 entries decodes to an empty list, not null.
        val average_visits = mutableListOf<AggregateCount>()
        val average_spend = mutableListOf<AggregateCount>()
        val top_customer_counts = mutableListOf<NamedCount>()
        val top_reward_counts = mutableListOf<NamedCount>()
        var status: Status? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Scalars keep the last value seen if their tag repeats, unlike the list tags.
            1 -> loyalty_customer_count = ProtoAdapter.INT64.decode(reader)
            2 -> average_visits.add(AggregateCount.ADAPTER.decode(reader))
            3 -> average_spend.add(AggregateCount.ADAPTER.decode(reader))
            4 -> top_customer_counts.add(NamedCount.ADAPTER.decode(reader))
            5 -> top_reward_counts.add(NamedCount.ADAPTER.decode(reader))
            6 -> status = Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLoyaltyReportResponse(
          loyalty_customer_count, average_visits, average_spend, top_customer_counts,
          top_reward_counts, status, unknownFields
        )
      }

      // Each list element is redacted on its own, and status is redacted when present. The count
      // is kept, and the unknown bytes are dropped.
      override fun redact(value: GetLoyaltyReportResponse): GetLoyaltyReportResponse =
        GetLoyaltyReportResponse(
          value.loyalty_customer_count,
          value.average_visits.map(AggregateCount.ADAPTER::redact),
          value.average_spend.map(AggregateCount.ADAPTER::redact),
          value.top_customer_counts.map(NamedCount.ADAPTER::redact),
          value.top_reward_counts.map(NamedCount.ADAPTER::redact),
          value.status?.let(Status.ADAPTER::redact)
        )
    }
  }
}
