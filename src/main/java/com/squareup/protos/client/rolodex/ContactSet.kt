/*
 * Holds an optional enum type, two repeated lists of string tokens, an optional group token and an
 * optional count, and moves them between Kotlin objects, protobuf bytes and Android parcels.
 * ADAPTER in the companion drives every path: encodedSize and encode write tags 1 to 5 in order
 * and then the retained unknown bytes, decode reads tags in any order into a new instance, and
 * CREATOR sends parcels through the same adapter. Builder, copy and decode all end in the
 * constructor, which copies both lists into immutable ones. The fields are read-only after
 * construction, which is what lets hashCode cache its result.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A set of customers: either the contacts named, or a group less the contacts named, with how many
 * it holds. Field numbers follow the order the callers name them; nothing else is known of them.
 */
class ContactSet(
  type: ContactSetType? = null,
  contact_tokens_included: List<String> = emptyList(),
  contact_tokens_excluded: List<String> = emptyList(),
  group_token: String? = null,
  contact_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ContactSet, ContactSet.Builder>(ADAPTER, unknownFields) {

  /**
   * Nullable so that an absent tag 1 stays apart from every constant; decode also leaves it null
   * when the wire number matches no constant.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.ContactSetType#ADAPTER"
  )
  @JvmField
  val type: ContactSetType? = type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is copied at construction, so later changes to the caller's list do not reach this
   * message, including the mutable list that decode fills; the name argument labels the error
   * raised for a null element.
   */
  @JvmField
  val contact_tokens_included: List<String> = immutableCopyOf("contact_tokens_included", contact_tokens_included)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * Kept apart from the included list; nothing here checks that a token appears in only one of the
   * two lists.
   */
  @JvmField
  val contact_tokens_excluded: List<String> = immutableCopyOf("contact_tokens_excluded", contact_tokens_excluded)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_token: String? = group_token

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val contact_count: Int? = contact_count

  /**
   * Passes the same immutable lists to the builder without copying them, because the builder
   * setters replace the list reference rather than add to it; copying the unknown fields lets a
   * rebuilt message keep them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.contact_tokens_included = contact_tokens_included
    builder.contact_tokens_excluded = contact_tokens_excluded
    builder.group_token = group_token
    builder.contact_count = contact_count
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields are compared too, so two messages with equal known fields but different
   * retained bytes are unequal; lists compare element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContactSet) return false
    if (unknownFields() != other.unknownFields()) return false
    if (type != other.type) return false
    if (contact_tokens_included != other.contact_tokens_included) return false
    if (contact_tokens_excluded != other.contact_tokens_excluded) return false
    if (group_token != other.group_token) return false
    if (contact_count != other.contact_count) return false
    return true
  }

  /**
   * A 0 in the inherited hashCode field means the hash has not been computed, so a hash that
   * really is 0 is worked out again on every call; each step multiplies by 37 and adds the next
   * field's hash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + contact_tokens_included.hashCode()
      result = result * 37 + contact_tokens_excluded.hashCode()
      result = result * 37 + (group_token?.hashCode() ?: 0)
      result = result * 37 + (contact_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and empty lists are left out, so a message with no fields set prints as
   * ContactSet{}; string values pass through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (contact_tokens_included.isNotEmpty()) result += """contact_tokens_included=${sanitize(contact_tokens_included)}"""
    if (contact_tokens_excluded.isNotEmpty()) result += """contact_tokens_excluded=${sanitize(contact_tokens_excluded)}"""
    if (group_token != null) result += """group_token=${sanitize(group_token)}"""
    if (contact_count != null) result += """contact_count=$contact_count"""
    return result.joinToString(prefix = "ContactSet{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(group_token = null) clears only that
   * field while the other fields and the unknown bytes carry over.
   */
  fun copy(
    type: ContactSetType? = this.type,
    contact_tokens_included: List<String> = this.contact_tokens_included,
    contact_tokens_excluded: List<String> = this.contact_tokens_excluded,
    group_token: String? = this.group_token,
    contact_count: Int? = this.contact_count,
    unknownFields: ByteString = this.unknownFields()
  ): ContactSet = ContactSet(type, contact_tokens_included, contact_tokens_excluded, group_token, contact_count, unknownFields)

  /**
   * Fields can be assigned directly or through the chained setters, and build reads whatever they
   * hold at that moment.
   */
  class Builder : Message.Builder<ContactSet, Builder>() {
    @JvmField
    var type: ContactSetType? = null

    @JvmField
    var contact_tokens_included: List<String> = emptyList()

    @JvmField
    var contact_tokens_excluded: List<String> = emptyList()

    @JvmField
    var group_token: String? = null

    @JvmField
    var contact_count: Int? = null

    fun type(type: ContactSetType?): Builder {
      this.type = type
      return this
    }

    // Rejects null elements when the list is set; assigning the field directly skips this check,
    // but the constructor's copy also refuses nulls.
    fun contact_tokens_included(contact_tokens_included: List<String>): Builder {
      checkElementsNotNull(contact_tokens_included)
      this.contact_tokens_included = contact_tokens_included
      return this
    }

    fun contact_tokens_excluded(contact_tokens_excluded: List<String>): Builder {
      checkElementsNotNull(contact_tokens_excluded)
      this.contact_tokens_excluded = contact_tokens_excluded
      return this
    }

    fun group_token(group_token: String?): Builder {
      this.group_token = group_token
      return this
    }

    fun contact_count(contact_count: Int?): Builder {
      this.contact_count = contact_count
      return this
    }

    // buildUnknownFields returns what addUnknownFields gathered, so unknown bytes survive a trip
    // through newBuilder and build.
    override fun build(): ContactSet = ContactSet(
      type = type,
      contact_tokens_included = contact_tokens_included,
      contact_tokens_excluded = contact_tokens_excluded,
      group_token = group_token,
      contact_count = contact_count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited because the message is carried as a byte run when nested; the type URL
     * names it when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ContactSet> = object : ProtoAdapter<ContactSet>(
      FieldEncoding.LENGTH_DELIMITED,
      ContactSet::class,
      "type.googleapis.com/squareup.client.rolodex.ContactSet",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree exactly with encode, because callers size length prefixes from it; a null value
      // and an empty list each add 0.
      override fun encodedSize(value: ContactSet): Int {
        var size = value.unknownFields().size
        size += ContactSetType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.contact_tokens_included)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.contact_tokens_excluded)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.group_token)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.contact_count)
        return size
      }

      // Each list element is written as its own tag 2 or tag 3 record; unknown bytes always come
      // last, so re-encoding can reorder them relative to the input.
      override fun encode(writer: ProtoWriter, value: ContactSet) {
        ContactSetType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.contact_tokens_included)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.contact_tokens_excluded)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.group_token)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.contact_count)
        writer.writeBytes(value.unknownFields())
      }

      // Tags can repeat: tags 2 and 3 append, while tags 4 and 5 keep the last value, so tag 2 a,
      // tag 4 g1, tag 2 b, tag 4 g2 decode to included [a, b] with group_token g2.
      override fun decode(reader: ProtoReader): ContactSet {
        var type: ContactSetType? = null
        val contact_tokens_included = mutableListOf<String>()
        val contact_tokens_excluded = mutableListOf<String>()
        var group_token: String? = null
        var contact_count: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is kept as an unknown varint under tag 1
            // rather than failing the decode, so type stays null and the number survives
            // re-encoding.
            1 -> try {
              type = ContactSetType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> contact_tokens_included.add(ProtoAdapter.STRING.decode(reader))
            3 -> contact_tokens_excluded.add(ProtoAdapter.STRING.decode(reader))
            4 -> group_token = ProtoAdapter.STRING.decode(reader)
            5 -> contact_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContactSet(
          type = type,
          contact_tokens_included = contact_tokens_included,
          contact_tokens_excluded = contact_tokens_excluded,
          group_token = group_token,
          contact_count = contact_count,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field, tokens included, because no field is marked redacted; only the
      // unknown bytes are dropped.
      override fun redact(value: ContactSet): ContactSet = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the bytes that ADAPTER encodes, so unknown fields survive a trip through a
     * parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ContactSet> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Pins the Java serialization version so that it is not derived from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
