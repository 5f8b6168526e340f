/*
 * Holds the parts of an address as protobuf fields: repeated lines under tag 1 and three optional
 * strings under tags 2 to 4. Instances never change, so copy() and newBuilder() are how changed
 * versions get made. Builder.build() and the adapter's decode both end in the primary constructor,
 * and encode writes the fields in tag order followed by any unknown bytes kept from decoding.
 * Lines keep their order through every path.
 */
package com.squareup.protos.common.address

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
 * The parts of an address: its street lines, locality, postal code and first administrative level
 * (state or province).
 */
class AddressDetails(
  lines: List<String> = emptyList(),
  locality: String? = null,
  postal_code: String? = null,
  admin_level_1: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AddressDetails, AddressDetails.Builder>(ADAPTER, unknownFields) {

  /**
   * The field holds an immutable copy of the argument, so later changes to a caller's mutable list
   * or to the decode list do not affect this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val lines: List<String> = immutableCopyOf("lines", lines)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val locality: String? = locality

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val postal_code: String? = postal_code

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val admin_level_1: String? = admin_level_1

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder shares the message's read-only list, so it changes lines by assigning a new list
    // rather than by adding in place.
    builder.lines = lines
    builder.locality = locality
    builder.postal_code = postal_code
    builder.admin_level_1 = admin_level_1
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddressDetails) return false
    if (unknownFields() != other.unknownFields()) return false
    // List equality is ordered, so the same lines in another order make unequal details.
    if (lines != other.lines) return false
    if (locality != other.locality) return false
    if (postal_code != other.postal_code) return false
    if (admin_level_1 != other.admin_level_1) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache inherited from Message, and 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + lines.hashCode()
      result = result * 37 + (locality?.hashCode() ?: 0)
      result = result * 37 + (postal_code?.hashCode() ?: 0)
      result = result * 37 + (admin_level_1?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each present part becomes one entry and joinToString adds the separators, so no
    // leading-comma trim is needed; locality "Paris" alone gives "AddressDetails{locality=Paris}".
    if (lines.isNotEmpty()) result += """lines=${sanitize(lines)}"""
    if (locality != null) result += """locality=${sanitize(locality)}"""
    if (postal_code != null) result += """postal_code=${sanitize(postal_code)}"""
    if (admin_level_1 != null) result += """admin_level_1=${sanitize(admin_level_1)}"""
    return result.joinToString(prefix = "AddressDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, which lets redact change only the unknown
   * fields.
   */
  fun copy(
    lines: List<String> = this.lines,
    locality: String? = this.locality,
    postal_code: String? = this.postal_code,
    admin_level_1: String? = this.admin_level_1,
    unknownFields: ByteString = this.unknownFields()
  ): AddressDetails = AddressDetails(lines, locality, postal_code, admin_level_1, unknownFields)

  class Builder : Message.Builder<AddressDetails, Builder>() {
    @JvmField
    var lines: List<String> = emptyList()

    @JvmField
    var locality: String? = null

    @JvmField
    var postal_code: String? = null

    @JvmField
    var admin_level_1: String? = null

    fun lines(lines: List<String>): Builder {
      // A list holding a null element is rejected when it is set here; assigning the public field
      // directly skips this check.
      checkElementsNotNull(lines)
      this.lines = lines
      return this
    }

    fun locality(locality: String?): Builder {
      this.locality = locality
      return this
    }

    fun postal_code(postal_code: String?): Builder {
      this.postal_code = postal_code
      return this
    }

    fun admin_level_1(admin_level_1: String?): Builder {
      this.admin_level_1 = admin_level_1
      return this
    }

    override fun build(): AddressDetails = AddressDetails(
      lines = lines,
      locality = locality,
      postal_code = postal_code,
      admin_level_1 = admin_level_1,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AddressDetails> = object : ProtoAdapter<AddressDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      AddressDetails::class,
      "type.googleapis.com/squareup.common.address.AddressDetails",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AddressDetails): Int {
        // The count starts from the unknown-byte size. Each absent string and an empty lines list
        // add 0, and the total must equal what encode writes.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.lines)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locality)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.postal_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.admin_level_1)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddressDetails) {
        // Each line is written as its own tag-1 entry, in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.lines)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locality)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.postal_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.admin_level_1)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): AddressDetails {
        val lines = mutableListOf<String>()
        var locality: String? = null
        var postal_code: String? = null
        var admin_level_1: String? = null
        // forEachTag runs the block once per field and returns the bytes of the tags sent to
        // readUnknownField, which become this message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Lines accumulate in arrival order, while a repeated tag 2, 3 or 4 overwrites, so the
            // last value wins.
            1 -> lines.add(ProtoAdapter.STRING.decode(reader))
            2 -> locality = ProtoAdapter.STRING.decode(reader)
            3 -> postal_code = ProtoAdapter.STRING.decode(reader)
            4 -> admin_level_1 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddressDetails(
          lines = lines,
          locality = locality,
          postal_code = postal_code,
          admin_level_1 = admin_level_1,
          unknownFields = unknownFields
        )
      }

      // Every line and string is kept, and only the unknown bytes are cleared.
      override fun redact(value: AddressDetails): AddressDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AddressDetails> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
