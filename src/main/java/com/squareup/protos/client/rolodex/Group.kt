/*
 * Models a customer group with seven optional protobuf fields: two strings, two enums, a repeated
 * list of Filter messages, a 64-bit customer count and a flag. The constructor stores each value
 * as given, except filters, which it passes through immutableCopyOf. Builder collects values one
 * setter at a time, and build passes them, with the buffered unknown fields, back to that
 * constructor. ADAPTER writes fields 1 to 7 in tag order followed by the unknown bytes. When
 * decoding, it turns enum numbers it does not recognise into unknown fields instead of failing.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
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
 * A group of customers: made by hand (manual) or by the server from its filters.
 */
class Group(
  group_token: String? = null,
  display_name: String? = null,
  group_type: GroupType? = null,
  audience_type: AudienceType? = null,
  filters: List<Filter> = emptyList(),
  num_customers: Long? = null,
  has_advanced_filters: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Group, Group.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_token: String? = group_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = display_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.GroupType#ADAPTER"
  )
  @JvmField
  val group_type: GroupType? = group_type

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.rolodex.AudienceType#ADAPTER"
  )
  @JvmField
  val audience_type: AudienceType? = audience_type

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.rolodex.Filter#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf gives the message its own unmodifiable list. This lets decode hand over its
   * mutable list, and later edits to a caller's list don't show up here. An empty list means no
   * filters; the field is never null.
   */
  @JvmField
  val filters: List<Filter> = immutableCopyOf("filters", filters)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  /**
   * Encoded as INT64, unlike the INT32 count in GroupV2.Counts.
   */
  @JvmField
  val num_customers: Long? = num_customers

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val has_advanced_filters: Boolean? = has_advanced_filters

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group_token = group_token
    builder.display_name = display_name
    builder.group_type = group_type
    builder.audience_type = audience_type
    // The builder starts from the message's own list; the filters setter replaces the whole list
    // rather than adding to it.
    builder.filters = filters
    builder.num_customers = num_customers
    builder.has_advanced_filters = has_advanced_filters
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Group) return false
    // Unknown fields are compared first. filters are compared element by element in order, so the
    // same filters in a different order make two groups unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (group_token != other.group_token) return false
    if (display_name != other.display_name) return false
    if (group_type != other.group_type) return false
    if (audience_type != other.audience_type) return false
    if (filters != other.filters) return false
    if (num_customers != other.num_customers) return false
    if (has_advanced_filters != other.has_advanced_filters) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order with multiplier 37: a null field counts as 0, and
    // filters contributes its list hash. The result is cached, and a result of 0 is recomputed on
    // each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (group_token?.hashCode() ?: 0)
      result = result * 37 + (display_name?.hashCode() ?: 0)
      result = result * 37 + (group_type?.hashCode() ?: 0)
      result = result * 37 + (audience_type?.hashCode() ?: 0)
      result = result * 37 + filters.hashCode()
      result = result * 37 + (num_customers?.hashCode() ?: 0)
      result = result * 37 + (has_advanced_filters?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize before joining, while enums and numbers print as they are.
    // Null fields, and filters when empty, are left out, so a group with only a token prints as
    // Group{group_token=...}.
    if (group_token != null) result += """group_token=${sanitize(group_token)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (group_type != null) result += """group_type=$group_type"""
    if (audience_type != null) result += """audience_type=$audience_type"""
    if (filters.isNotEmpty()) result += """filters=$filters"""
    if (num_customers != null) result += """num_customers=$num_customers"""
    if (has_advanced_filters != null) result += """has_advanced_filters=$has_advanced_filters"""
    return result.joinToString(prefix = "Group{", separator = ", ", postfix = "}")
  }

  fun copy(
    group_token: String? = this.group_token,
    display_name: String? = this.display_name,
    group_type: GroupType? = this.group_type,
    audience_type: AudienceType? = this.audience_type,
    filters: List<Filter> = this.filters,
    num_customers: Long? = this.num_customers,
    has_advanced_filters: Boolean? = this.has_advanced_filters,
    unknownFields: ByteString = this.unknownFields()
  ): Group = Group(group_token, display_name, group_type, audience_type, filters, num_customers, has_advanced_filters, unknownFields)

  class Builder : Message.Builder<Group, Builder>() {
    @JvmField
    var group_token: String? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var group_type: GroupType? = null

    @JvmField
    var audience_type: AudienceType? = null

    @JvmField
    var filters: List<Filter> = emptyList()

    @JvmField
    var num_customers: Long? = null

    @JvmField
    var has_advanced_filters: Boolean? = null

    fun group_token(group_token: String?): Builder {
      this.group_token = group_token
      return this
    }

    fun display_name(display_name: String?): Builder {
      this.display_name = display_name
      return this
    }

    fun group_type(group_type: GroupType?): Builder {
      this.group_type = group_type
      return this
    }

    fun audience_type(audience_type: AudienceType?): Builder {
      this.audience_type = audience_type
      return this
    }

    fun filters(filters: List<Filter>): Builder {
      // A list that holds a null element is rejected here, before build, so a built message never
      // carries one.
      checkElementsNotNull(filters)
      this.filters = filters
      return this
    }

    fun num_customers(num_customers: Long?): Builder {
      this.num_customers = num_customers
      return this
    }

    fun has_advanced_filters(has_advanced_filters: Boolean?): Builder {
      this.has_advanced_filters = has_advanced_filters
      return this
    }

    // Unknown fields added to the builder are collected into bytes by buildUnknownFields and kept
    // on the new message.
    override fun build(): Group = Group(
      group_token = group_token,
      display_name = display_name,
      group_type = group_type,
      audience_type = audience_type,
      filters = filters,
      num_customers = num_customers,
      has_advanced_filters = has_advanced_filters,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Group> = object : ProtoAdapter<Group>(
      FieldEncoding.LENGTH_DELIMITED,
      Group::class,
      "type.googleapis.com/squareup.client.rolodex.Group",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Group): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
        size += GroupType.ADAPTER.encodedSizeWithTag(3, value.group_type)
        size += AudienceType.ADAPTER.encodedSizeWithTag(4, value.audience_type)
        // asRepeated sizes each filter as its own tag-5 record, so an empty list adds 0 bytes.
        size += Filter.ADAPTER.asRepeated().encodedSizeWithTag(5, value.filters)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.num_customers)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.has_advanced_filters)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Group) {
        // Fields are written in tag order 1 to 7, with null fields skipped, then the unknown
        // bytes. This must stay in step with encodedSize above.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name)
        GroupType.ADAPTER.encodeWithTag(writer, 3, value.group_type)
        AudienceType.ADAPTER.encodeWithTag(writer, 4, value.audience_type)
        Filter.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.filters)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.num_customers)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.has_advanced_filters)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Group {
        var group_token: String? = null
        var display_name: String? = null
        var group_type: GroupType? = null
        var audience_type: AudienceType? = null
        val filters = mutableListOf<Filter>()
        var num_customers: Long? = null
        var has_advanced_filters: Boolean? = null
        // forEachTag reads fields until the message ends. It returns the bytes of every field
        // passed to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_token = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            // A number that GroupType doesn't know (say 5) makes the adapter throw. The number is
            // kept as an unknown varint under tag 3 and group_type stays null, so encoding again
            // still writes 5.
            3 -> try {
              group_type = GroupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 3: an unrecognised AudienceType number is kept as an unknown
            // varint under tag 4.
            4 -> try {
              audience_type = AudienceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-5 record adds one Filter, so the list keeps the order in which the filters
            // arrived.
            5 -> filters.add(Filter.ADAPTER.decode(reader))
            6 -> num_customers = ProtoAdapter.INT64.decode(reader)
            7 -> has_advanced_filters = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Group(
          group_token = group_token,
          display_name = display_name,
          group_type = group_type,
          audience_type = audience_type,
          filters = filters,
          num_customers = num_customers,
          has_advanced_filters = has_advanced_filters,
          unknownFields = unknownFields
        )
      }

      // group_type and audience_type are passed through unchanged, and each Filter goes through
      // Filter.ADAPTER.redact. The strings, the count and the flag keep their values through
      // copy's defaults, and unknown fields are dropped.
      override fun redact(value: Group): Group = value.copy(
        group_type = value.group_type,
        audience_type = value.audience_type,
        filters = value.filters.redactElements(Filter.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcel carries the encoded protobuf bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Group> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
