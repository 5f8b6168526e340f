/*
 * Defines a protobuf request message, in proto2 syntax, for a balance report query, with two
 * nested messages: Filters (item type categories and an activity time window) and BatchRequest (a
 * batch token and size). Each message is immutable and is built either through its constructor or
 * through its Builder; newBuilder and copy go back the other way. Each companion ADAPTER turns the
 * message to and from wire bytes, and the parent adapter hands the nested fields to
 * Filters.ADAPTER and BatchRequest.ADAPTER. Field values the code does not recognise survive a
 * round trip in unknownFields. CREATOR uses the same adapters for Android Parcel transport.
 */
package com.squareup.protos.balancereporter.service

import android.os.Parcelable
import com.squareup.protos.balancereporter.BalanceReportItemStateCategory
import com.squareup.protos.balancereporter.BalanceReportItemTypeCategory
import com.squareup.protos.banking.Owner
import com.squareup.protos.common.time.DateTime
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Owners are a repeated field and default to an empty list, while the other three fields default
 * to null, which means absent on the wire.
 */
class GetBalanceReportRequest(
  owners: List<Owner> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.balancereporter.BalanceReportItemStateCategory#ADAPTER",
  )
  @JvmField
  val activity_state_category: BalanceReportItemStateCategory? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.balancereporter.service.GetBalanceReportRequest${'$'}Filters#ADAPTER",
  )
  @JvmField
  val filters: Filters? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.balancereporter.service.GetBalanceReportRequest${'$'}BatchRequest#ADAPTER",
  )
  @JvmField
  val batch_request: BatchRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetBalanceReportRequest, GetBalanceReportRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The owners property is declared in the class body instead of the constructor so it can be
   * passed through immutableCopyOf; the constructor parameter is only the raw input.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.Owner#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val owners: List<Owner> = immutableCopyOf("owners", owners)

  /**
   * Hands the current field values and unknown bytes to a fresh Builder, so a caller can change
   * some fields and call build() to get a new message without touching this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.owners = owners
    builder.activity_state_category = activity_state_category
    builder.filters = filters
    builder.batch_request = batch_request
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceReportRequest) return false
    // Unknown fields count toward equality, so two requests with the same known fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (owners != other.owners) return false
    if (activity_state_category != other.activity_state_category) return false
    if (filters != other.filters) return false
    if (batch_request != other.batch_request) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A value of 0 means no hash is cached yet. If the computed hash itself happens to be 0, it is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field; null fields add
      // 0, so only their position affects the hash.
      result = result * 37 + owners.hashCode()
      result = result * 37 + (activity_state_category?.hashCode() ?: 0)
      result = result * 37 + (filters?.hashCode() ?: 0)
      result = result * 37 + (batch_request?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-empty or non-null fields. For example, a request holding only a batch with size
   * 50 prints as GetBalanceReportRequest{batch_request=BatchRequest{batch_size=50}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (owners.isNotEmpty()) result += """owners=$owners"""
    if (activity_state_category != null) result +=
        """activity_state_category=$activity_state_category"""
    if (filters != null) result += """filters=$filters"""
    if (batch_request != null) result += """batch_request=$batch_request"""
    return result.joinToString(prefix = "GetBalanceReportRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the primary constructor, so a replacement owners list goes through the same
   * immutableCopyOf step as a new message.
   */
  fun copy(
    owners: List<Owner> = this.owners,
    activity_state_category: BalanceReportItemStateCategory? = this.activity_state_category,
    filters: Filters? = this.filters,
    batch_request: BatchRequest? = this.batch_request,
    unknownFields: ByteString = this.unknownFields,
  ): GetBalanceReportRequest = GetBalanceReportRequest(owners, activity_state_category, filters,
      batch_request, unknownFields)

  /**
   * Builder fields are public and mutable. Assigning owners directly skips the null-element check
   * that the owners() setter performs.
   */
  class Builder : Message.Builder<GetBalanceReportRequest, Builder>() {
    @JvmField
    var owners: List<Owner> = emptyList()

    @JvmField
    var activity_state_category: BalanceReportItemStateCategory? = null

    @JvmField
    var filters: Filters? = null

    @JvmField
    var batch_request: BatchRequest? = null

    fun owners(owners: List<Owner>): Builder {
      // Rejects a list that contains null elements before it is stored.
      checkElementsNotNull(owners)
      this.owners = owners
      return this
    }

    fun activity_state_category(activity_state_category: BalanceReportItemStateCategory?):
    Builder {
      this.activity_state_category = activity_state_category
      return this
    }

    fun filters(filters: Filters?): Builder {
      this.filters = filters
      return this
    }

    fun batch_request(batch_request: BatchRequest?): Builder {
      this.batch_request = batch_request
      return this
    }

    // Collects any unknown fields added through addUnknownFields into one ByteString for the new
    // message.
    public override fun build(): GetBalanceReportRequest {
      return GetBalanceReportRequest(
        owners = owners,
        activity_state_category = activity_state_category,
        filters = filters,
        batch_request = batch_request,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Narrows the report to the listed item type categories and to activity between the two optional
   * DateTime bounds. An empty category list is left out of encoding and toString.
   */
  class Filters(
    include_balance_item_type_categories: List<BalanceReportItemTypeCategory> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER",
    )
    @JvmField
    val min_activity_occurred_at: DateTime? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER",
    )
    @JvmField
    val max_activity_occurred_at: DateTime? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Filters, Filters.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemTypeCategory#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    /**
     * Like owners in the parent, the stored list is derived from the constructor parameter through
     * immutableCopyOf.
     */
    @JvmField
    val include_balance_item_type_categories: List<BalanceReportItemTypeCategory> =
        immutableCopyOf("include_balance_item_type_categories", include_balance_item_type_categories)

    /**
     * Passes the category list, both bounds and the unknown bytes to a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.include_balance_item_type_categories = include_balance_item_type_categories
      builder.min_activity_occurred_at = min_activity_occurred_at
      builder.max_activity_occurred_at = max_activity_occurred_at
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Filters) return false
      // Unknown fields take part in equality here as well.
      if (unknownFields != other.unknownFields) return false
      if (include_balance_item_type_categories != other.include_balance_item_type_categories) return false
      if (min_activity_occurred_at != other.min_activity_occurred_at) return false
      if (max_activity_occurred_at != other.max_activity_occurred_at) return false
      return true
    }

    /**
     * Uses the same cached-hash scheme as the parent: it is computed once while the cache is 0,
     * with 37 as the multiplier.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + include_balance_item_type_categories.hashCode()
        result = result * 37 + (min_activity_occurred_at?.hashCode() ?: 0)
        result = result * 37 + (max_activity_occurred_at?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the parts that are set, for example Filters{min_activity_occurred_at=...} when
     * only the lower bound is present.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (include_balance_item_type_categories.isNotEmpty()) result +=
          """include_balance_item_type_categories=$include_balance_item_type_categories"""
      if (min_activity_occurred_at != null) result +=
          """min_activity_occurred_at=$min_activity_occurred_at"""
      if (max_activity_occurred_at != null) result +=
          """max_activity_occurred_at=$max_activity_occurred_at"""
      return result.joinToString(prefix = "Filters{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(max_activity_occurred_at = null) drops
     * only the upper bound.
     */
    fun copy(
      include_balance_item_type_categories: List<BalanceReportItemTypeCategory> =
          this.include_balance_item_type_categories,
      min_activity_occurred_at: DateTime? = this.min_activity_occurred_at,
      max_activity_occurred_at: DateTime? = this.max_activity_occurred_at,
      unknownFields: ByteString = this.unknownFields,
    ): Filters = Filters(include_balance_item_type_categories, min_activity_occurred_at,
        max_activity_occurred_at, unknownFields)

    /**
     * Each setter returns the Builder, so calls can be chained before build().
     */
    class Builder : Message.Builder<Filters, Builder>() {
      @JvmField
      var include_balance_item_type_categories: List<BalanceReportItemTypeCategory> = emptyList()

      @JvmField
      var min_activity_occurred_at: DateTime? = null

      @JvmField
      var max_activity_occurred_at: DateTime? = null

      fun include_balance_item_type_categories(include_balance_item_type_categories:
          List<BalanceReportItemTypeCategory>): Builder {
        // Fails fast on null categories so the built list holds only real enum constants.
        checkElementsNotNull(include_balance_item_type_categories)
        this.include_balance_item_type_categories = include_balance_item_type_categories
        return this
      }

      fun min_activity_occurred_at(min_activity_occurred_at: DateTime?): Builder {
        this.min_activity_occurred_at = min_activity_occurred_at
        return this
      }

      fun max_activity_occurred_at(max_activity_occurred_at: DateTime?): Builder {
        this.max_activity_occurred_at = max_activity_occurred_at
        return this
      }

      // Any unknown fields gathered on this Builder become the new Filters' unknownFields.
      public override fun build(): Filters {
        return Filters(
          include_balance_item_type_categories = include_balance_item_type_categories,
          min_activity_occurred_at = min_activity_occurred_at,
          max_activity_occurred_at = max_activity_occurred_at,
          unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      /**
       * Encodes Filters as a length-delimited message. Its type URL names the message inside
       * GetBalanceReportRequest.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Filters> = object : ProtoAdapter<Filters>(
        FieldEncoding.LENGTH_DELIMITED, 
        Filters::class, 
        "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportRequest.Filters", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must add up to the same byte count that encode writes, since the enclosing message's
        // length prefix relies on it. Null bounds and an empty list contribute nothing.
        override fun encodedSize(value: Filters): Int {
          var size = value.unknownFields.size
          size += BalanceReportItemTypeCategory.ADAPTER.asRepeated().encodedSizeWithTag(1,
              value.include_balance_item_type_categories)
          size += DateTime.ADAPTER.encodedSizeWithTag(2, value.min_activity_occurred_at)
          size += DateTime.ADAPTER.encodedSizeWithTag(3, value.max_activity_occurred_at)
          return size
        }

        // Writes fields in tag order 1, 2, 3, then appends the preserved unknown bytes after them.
        override fun encode(writer: ProtoWriter, value: Filters) {
          BalanceReportItemTypeCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1,
              value.include_balance_item_type_categories)
          DateTime.ADAPTER.encodeWithTag(writer, 2, value.min_activity_occurred_at)
          DateTime.ADAPTER.encodeWithTag(writer, 3, value.max_activity_occurred_at)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the message ends; a repeated tag 1 appends to the list, while a
        // repeated tag 2 or 3 replaces the earlier bound.
        override fun decode(reader: ProtoReader): Filters {
          val include_balance_item_type_categories = mutableListOf<BalanceReportItemTypeCategory>()
          var min_activity_occurred_at: DateTime? = null
          var max_activity_occurred_at: DateTime? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An enum number this build does not know, for example 99, raises
              // EnumConstantNotFoundException. The catch stores 99 as a varint unknown field under
              // tag 1, so it is written back on re-encoding instead of being lost.
              1 -> try {
                include_balance_item_type_categories.add(BalanceReportItemTypeCategory.ADAPTER.decode(reader))
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> min_activity_occurred_at = DateTime.ADAPTER.decode(reader)
              3 -> max_activity_occurred_at = DateTime.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Filters(
            include_balance_item_type_categories = include_balance_item_type_categories,
            min_activity_occurred_at = min_activity_occurred_at,
            max_activity_occurred_at = max_activity_occurred_at,
            unknownFields = unknownFields
          )
        }

        // Redacts each time bound through DateTime.ADAPTER and drops unknown fields; the category
        // list is kept as it is.
        override fun redact(value: Filters): Filters = value.copy(
          min_activity_occurred_at = value.min_activity_occurred_at?.let(DateTime.ADAPTER::redact),
          max_activity_occurred_at = value.max_activity_occurred_at?.let(DateTime.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels a Filters by serialising it with ADAPTER, so parceling follows the same wire
       * format.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Filters> = AndroidMessage.newCreator<Filters, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries paging input for the report: an optional batch token and an optional batch size.
   */
  class BatchRequest(
    batch_token: String? = null,
    batch_size: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<BatchRequest, BatchRequest.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    /**
     * The token is kept as given; toString passes it through sanitize before printing.
     */
    @JvmField
    val batch_token: String? = batch_token

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    /**
     * A nullable Int, so an unset size is distinguishable from an explicit 0 and is left out of
     * encoding.
     */
    @JvmField
    val batch_size: Int? = batch_size

    /**
     * The new Builder starts with this batch's token, size and unknown bytes.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.batch_token = batch_token
      builder.batch_size = batch_size
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The token, the size and the unknown bytes must all match for equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BatchRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (batch_token != other.batch_token) return false
      if (batch_size != other.batch_size) return false
      return true
    }

    /**
     * The same cached scheme as the other messages, over the token and the size.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (batch_token?.hashCode() ?: 0)
        result = result * 37 + (batch_size?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // sanitize is applied to the token before it is joined into the output string.
      if (batch_token != null) result += """batch_token=${sanitize(batch_token)}"""
      if (batch_size != null) result += """batch_size=$batch_size"""
      return result.joinToString(prefix = "BatchRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values, so copy(batch_token = next) moves to another
     * batch while keeping the size.
     */
    fun copy(
      batch_token: String? = this.batch_token,
      batch_size: Int? = this.batch_size,
      unknownFields: ByteString = this.unknownFields,
    ): BatchRequest = BatchRequest(batch_token, batch_size, unknownFields)

    /**
     * Both Builder fields start as null, so build() with no setters gives an empty BatchRequest.
     */
    class Builder : Message.Builder<BatchRequest, Builder>() {
      @JvmField
      var batch_token: String? = null

      @JvmField
      var batch_size: Int? = null

      fun batch_token(batch_token: String?): Builder {
        this.batch_token = batch_token
        return this
      }

      fun batch_size(batch_size: Int?): Builder {
        this.batch_size = batch_size
        return this
      }

      // Unknown fields added to the Builder carry over into the built BatchRequest.
      public override fun build(): BatchRequest {
        return BatchRequest(
          batch_token = batch_token,
          batch_size = batch_size,
          unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      /**
       * Encodes BatchRequest as a length-delimited message under its nested type URL.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<BatchRequest> = object : ProtoAdapter<BatchRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        BatchRequest::class, 
        "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportRequest.BatchRequest", 
        Syntax.PROTO_2, 
        null
      ) {
        // The STRING and INT32 adapters size each field together with its tag. Null fields add 0,
        // so an empty BatchRequest sizes to its unknown bytes alone.
        override fun encodedSize(value: BatchRequest): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.batch_token)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.batch_size)
          return size
        }

        // Writes the token (tag 1), then the size (tag 2), then the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, value: BatchRequest) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.batch_token)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batch_size)
          writer.writeBytes(value.unknownFields)
        }

        // If a tag appears more than once, the last value read wins for both fields.
        override fun decode(reader: ProtoReader): BatchRequest {
          var batch_token: String? = null
          var batch_size: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> batch_token = ProtoAdapter.STRING.decode(reader)
              2 -> batch_size = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BatchRequest(
            batch_token = batch_token,
            batch_size = batch_size,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are cleared. The token and the size stay as they are.
        override fun redact(value: BatchRequest): BatchRequest = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels a BatchRequest through ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<BatchRequest> = AndroidMessage.newCreator<BatchRequest, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The top-level adapter calls the nested adapters for tags 3 and 4, so changes to their
     * encoding show up inside this message's bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceReportRequest> = object : ProtoAdapter<GetBalanceReportRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBalanceReportRequest::class, 
      "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each owner is sized with its own tag; activity_state_category is sized as an enum. The
      // nested messages add their own length prefix to what their adapters report.
      override fun encodedSize(value: GetBalanceReportRequest): Int {
        var size = value.unknownFields.size
        size += Owner.ADAPTER.asRepeated().encodedSizeWithTag(1, value.owners)
        size += BalanceReportItemStateCategory.ADAPTER.encodedSizeWithTag(2,
            value.activity_state_category)
        size += Filters.ADAPTER.encodedSizeWithTag(3, value.filters)
        size += BatchRequest.ADAPTER.encodedSizeWithTag(4, value.batch_request)
        return size
      }

      // Field order on the wire is owners, then state category, then filters, then batch request,
      // then unknown bytes; encodedSize must stay in step with this method.
      override fun encode(writer: ProtoWriter, value: GetBalanceReportRequest) {
        Owner.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.owners)
        BalanceReportItemStateCategory.ADAPTER.encodeWithTag(writer, 2,
            value.activity_state_category)
        Filters.ADAPTER.encodeWithTag(writer, 3, value.filters)
        BatchRequest.ADAPTER.encodeWithTag(writer, 4, value.batch_request)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 1 appends one Owner. Later occurrences of tags 2 to 4 replace
      // earlier values instead of merging with them.
      override fun decode(reader: ProtoReader): GetBalanceReportRequest {
        val owners = mutableListOf<Owner>()
        var activity_state_category: BalanceReportItemStateCategory? = null
        var filters: Filters? = null
        var batch_request: BatchRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> owners.add(Owner.ADAPTER.decode(reader))
            // An unrecognised state category number is kept as a varint unknown field under tag 2,
            // and activity_state_category stays null.
            2 -> try {
              activity_state_category = BalanceReportItemStateCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Filters.ADAPTER reads the nested length-delimited body, including any unknown fields
            // inside it.
            3 -> filters = Filters.ADAPTER.decode(reader)
            4 -> batch_request = BatchRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceReportRequest(
          owners = owners,
          activity_state_category = activity_state_category,
          filters = filters,
          batch_request = batch_request,
          unknownFields = unknownFields
        )
      }

      // Redacts each owner through Owner.ADAPTER, redacts the filters and batch request through
      // their adapters, and clears unknown fields. activity_state_category is kept as it is.
      override fun redact(value: GetBalanceReportRequest): GetBalanceReportRequest =
          value.copy(owners = value.owners.redactElements(Owner.ADAPTER), filters =
              value.filters?.let(Filters.ADAPTER::redact), batch_request =
              value.batch_request?.let(BatchRequest.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    /**
     * Lets a GetBalanceReportRequest travel in a Parcel as its encoded bytes, rebuilt by ADAPTER
     * on the other side.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceReportRequest> = AndroidMessage.newCreator<GetBalanceReportRequest,
        Builder>(ADAPTER)

    /**
     * A fixed serialization version identifier for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
