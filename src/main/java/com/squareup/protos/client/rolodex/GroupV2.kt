/*
 * Models a newer form of customer group: a kind from the nested Type enum, an IdPair, a name, a
 * repeated list of Filter messages and a nested Counts message. GroupV2 and Counts follow the same
 * pattern. Each is an immutable message whose Builder and copy feed its primary constructor, with
 * a companion ADAPTER that sizes, writes, reads and redacts it by tag number. GroupV2's adapter
 * calls the Type and Counts adapters for tags 1 and 5. Type numbers it does not recognise are kept
 * as unknown fields rather than failing the decode.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.IdPair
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
 * A customer group as the newer group calls see it: manual, or smart (its filters pick its
 * members).
 */
class GroupV2(
  type: GroupV2.Type? = null,
  group_id_pair: IdPair? = null,
  name: String? = null,
  filters: List<Filter> = emptyList(),
  counts: GroupV2.Counts? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GroupV2, GroupV2.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.GroupV2\$Type#ADAPTER"
  )
  /**
   * Null means the field was absent. UNKNOWN is a real constant with value 0, and it is encoded
   * when set.
   */
  @JvmField
  val type: GroupV2.Type? = type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  @JvmField
  val group_id_pair: IdPair? = group_id_pair

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = name

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.rolodex.Filter#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf gives the message its own unmodifiable list, so decode's mutable list and a
   * caller's list can change later without affecting it. An empty list stands for no filters.
   */
  @JvmField
  val filters: List<Filter> = immutableCopyOf("filters", filters)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.rolodex.GroupV2\$Counts#ADAPTER"
  )
  @JvmField
  val counts: GroupV2.Counts? = counts

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.group_id_pair = group_id_pair
    builder.name = name
    // The builder starts from the message's list; the filters setter replaces the list as a whole.
    builder.filters = filters
    builder.counts = counts
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupV2) return false
    if (unknownFields() != other.unknownFields()) return false
    if (type != other.type) return false
    if (group_id_pair != other.group_id_pair) return false
    if (name != other.name) return false
    // Lists compare element by element in order, so reordered filters make two groups unequal.
    if (filters != other.filters) return false
    if (counts != other.counts) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order with multiplier 37, with nulls counting as 0, and
    // caches the result. A result of 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (group_id_pair?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + filters.hashCode()
      result = result * 37 + (counts?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (group_id_pair != null) result += """group_id_pair=$group_id_pair"""
    // Only name goes through sanitize; group_id_pair and counts print through their own toString.
    // Null fields and an empty filters list are left out.
    if (name != null) result += """name=${sanitize(name)}"""
    if (filters.isNotEmpty()) result += """filters=$filters"""
    if (counts != null) result += """counts=$counts"""
    return result.joinToString(prefix = "GroupV2{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: GroupV2.Type? = this.type,
    group_id_pair: IdPair? = this.group_id_pair,
    name: String? = this.name,
    filters: List<Filter> = this.filters,
    counts: GroupV2.Counts? = this.counts,
    unknownFields: ByteString = this.unknownFields()
  ): GroupV2 = GroupV2(type, group_id_pair, name, filters, counts, unknownFields)

  class Builder : Message.Builder<GroupV2, Builder>() {
    @JvmField
    var type: GroupV2.Type? = null

    @JvmField
    var group_id_pair: IdPair? = null

    @JvmField
    var name: String? = null

    @JvmField
    var filters: List<Filter> = emptyList()

    @JvmField
    var counts: GroupV2.Counts? = null

    fun type(type: GroupV2.Type?): Builder {
      this.type = type
      return this
    }

    fun group_id_pair(group_id_pair: IdPair?): Builder {
      this.group_id_pair = group_id_pair
      return this
    }

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun filters(filters: List<Filter>): Builder {
      // A list holding a null element is rejected here, so a built message never carries one.
      checkElementsNotNull(filters)
      this.filters = filters
      return this
    }

    fun counts(counts: GroupV2.Counts?): Builder {
      this.counts = counts
      return this
    }

    // Unknown fields buffered in the builder become the message's unknown bytes through
    // buildUnknownFields.
    override fun build(): GroupV2 = GroupV2(
      type = type,
      group_id_pair = group_id_pair,
      name = name,
      filters = filters,
      counts = counts,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GroupV2> = object : ProtoAdapter<GroupV2>(
      FieldEncoding.LENGTH_DELIMITED,
      GroupV2::class,
      "type.googleapis.com/squareup.client.rolodex.GroupV2",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GroupV2): Int {
        var size = value.unknownFields().size
        // The sizes must add up to exactly what encode writes. Each null field, and an empty
        // filters list, adds 0.
        size += GroupV2.Type.ADAPTER.encodedSizeWithTag(1, value.type)
        size += IdPair.ADAPTER.encodedSizeWithTag(2, value.group_id_pair)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        size += Filter.ADAPTER.asRepeated().encodedSizeWithTag(4, value.filters)
        size += GroupV2.Counts.ADAPTER.encodedSizeWithTag(5, value.counts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GroupV2) {
        // Fields are written in tag order with nulls skipped, then the saved unknown bytes, so
        // fields this code does not model survive a round trip.
        GroupV2.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        IdPair.ADAPTER.encodeWithTag(writer, 2, value.group_id_pair)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        Filter.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.filters)
        GroupV2.Counts.ADAPTER.encodeWithTag(writer, 5, value.counts)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GroupV2 {
        var type: GroupV2.Type? = null
        var group_id_pair: IdPair? = null
        var name: String? = null
        val filters = mutableListOf<Filter>()
        var counts: GroupV2.Counts? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For an unrecognised number, e.g. 3, fromValue returns null and the adapter throws.
            // The number is saved as an unknown varint under tag 1 and type stays null.
            1 -> try {
              type = GroupV2.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> group_id_pair = IdPair.ADAPTER.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag-4 record adds one Filter in arrival order. For the singular fields, a
            // repeated tag keeps the last value.
            4 -> filters.add(Filter.ADAPTER.decode(reader))
            5 -> counts = GroupV2.Counts.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupV2(
          type = type,
          group_id_pair = group_id_pair,
          name = name,
          filters = filters,
          counts = counts,
          unknownFields = unknownFields
        )
      }

      // type and name keep their values. group_id_pair, each Filter and counts are redacted by
      // their own adapters, with nulls staying null, and unknown fields are dropped.
      override fun redact(value: GroupV2): GroupV2 = value.copy(
        group_id_pair = value.group_id_pair?.let(IdPair.ADAPTER::redact),
        filters = value.filters.redactElements(Filter.ADAPTER),
        counts = value.counts?.let(GroupV2.Counts.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcel carries the encoded bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GroupV2> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * The kinds of group.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    /**
     * Wire values are 0, 1 and 2. Any other number has no constant, and fromValue returns null for
     * it.
     */
    UNKNOWN(0),
    MANUAL(1),
    SMART(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_2,
        null
      ) {
        // Decoded numbers are mapped through fromValue. A null result is what raises the
        // EnumConstantNotFoundException caught in GroupV2's decode.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> MANUAL
        2 -> SMART
        else -> null
      }
    }
  }

  /**
   * How many customers a group has.
   */
  class Counts(
    num_customers: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Counts, Counts.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * A 32-bit field, unlike Group's INT64 num_customers, so it holds values only up to
     * Int.MAX_VALUE.
     */
    @JvmField
    val num_customers: Int? = num_customers

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.num_customers = num_customers
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Counts) return false
      if (unknownFields() != other.unknownFields()) return false
      if (num_customers != other.num_customers) return false
      return true
    }

    override fun hashCode(): Int {
      // Hash of the unknown fields folded with num_customers (null counts as 0), cached in the
      // base field, and recomputed whenever the result is 0.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (num_customers?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Prints Counts{} when num_customers is null, and otherwise, for example,
      // Counts{num_customers=12}.
      if (num_customers != null) result += """num_customers=$num_customers"""
      return result.joinToString(prefix = "Counts{", separator = ", ", postfix = "}")
    }

    fun copy(
      num_customers: Int? = this.num_customers,
      unknownFields: ByteString = this.unknownFields()
    ): Counts = Counts(num_customers, unknownFields)

    class Builder : Message.Builder<Counts, Builder>() {
      @JvmField
      var num_customers: Int? = null

      fun num_customers(num_customers: Int?): Builder {
        this.num_customers = num_customers
        return this
      }

      override fun build(): Counts = Counts(
        num_customers = num_customers,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Counts> = object : ProtoAdapter<Counts>(
        FieldEncoding.LENGTH_DELIMITED,
        Counts::class,
        "type.googleapis.com/squareup.client.rolodex.GroupV2.Counts",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Counts): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.num_customers)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Counts) {
          // The count is written under tag 1 only when it is non-null, then the unknown bytes
          // follow.
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.num_customers)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): Counts {
          var num_customers: Int? = null
          // Only tag 1 is known. If tag 1 appears more than once, the last value wins, and every
          // other tag is kept as unknown bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> num_customers = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Counts(
            num_customers = num_customers,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are dropped; num_customers keeps its value.
        override fun redact(value: Counts): Counts = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelling goes through Counts.ADAPTER, so a parcel holds the encoded bytes.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Counts> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
