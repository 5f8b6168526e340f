/*
 * Holds a name plus up to four typed values (string, 64-bit integer, boolean, double) as a
 * protobuf message that is also an Android Parcelable. Every field is nullable, and null means
 * unset. The companion ADAPTER sizes, writes and reads tags 1 to 5 plus any unknown bytes, and
 * CREATOR rebuilds instances from a Parcel through that adapter. Builder offers chainable setters,
 * while the constructor's default arguments let Kotlin callers name only the fields they set.
 * Nothing in the code limits how many value fields are set at once.
 */
package com.squareup.protos.feature.relay.common

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A named attribute of the user or device that flags are decided on.
 */
class Attribute(
  name: String? = null,
  string_value: String? = null,
  int_value: Long? = null,
  bool_value: Boolean? = null,
  double_value: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Attribute, Attribute.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = name

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val string_value: String? = string_value

  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField
  val int_value: Long? = int_value

  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val bool_value: Boolean? = bool_value

  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val double_value: Double? = double_value

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.string_value = string_value
    builder.int_value = int_value
    builder.bool_value = bool_value
    builder.double_value = double_value
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attribute) return false
    if (unknownFields() != other.unknownFields()) return false
    if (name != other.name) return false
    if (string_value != other.string_value) return false
    if (int_value != other.int_value || bool_value != other.bool_value) return false
    if (double_value != other.double_value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (string_value?.hashCode() ?: 0)
      // The three scalar fields are folded through a List hash in which a null counts as 0. With
      // all three null this term is 31 * 31 * 31 = 29791, which is added to the running result
      // times 37 and cached in the inherited hashCode field.
      result = result * 37 + listOf(int_value, bool_value, double_value).hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (string_value != null) result += """string_value=${sanitize(string_value)}"""
    if (int_value != null) result += """int_value=$int_value"""
    if (bool_value != null) result += """bool_value=$bool_value"""
    if (double_value != null) result += """double_value=$double_value"""
    // With every field null the list is empty and joinToString gives Attribute{}; otherwise
    // entries appear in tag order, separated by ", ".
    return result.joinToString(prefix = "Attribute{", separator = ", ", postfix = "}")
  }

  /**
   * Only name, string_value and unknownFields can be replaced; int_value, bool_value and
   * double_value always come from this instance. redact relies on this to keep every value while
   * swapping out the unknown bytes.
   */
  fun copy(
    name: String? = this.name,
    string_value: String? = this.string_value,
    unknownFields: ByteString = this.unknownFields()
  ): Attribute = Attribute(name, string_value, int_value, bool_value, double_value, unknownFields)

  class Builder : Message.Builder<Attribute, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var string_value: String? = null

    @JvmField var int_value: Long? = null
    @JvmField var bool_value: Boolean? = null
    @JvmField var double_value: Double? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun string_value(string_value: String?): Builder {
      this.string_value = string_value
      return this
    }

    fun int_value(int_value: Long?): Builder = apply { this.int_value = int_value }

    // Accepts an Int and widens it, so int_value(7) stores 7L through the Long? setter.
    fun int_value(int_value: Int): Builder = int_value(int_value.toLong())

    fun bool_value(bool_value: Boolean?): Builder = apply { this.bool_value = bool_value }

    fun double_value(double_value: Double?): Builder = apply { this.double_value = double_value }

    override fun build(): Attribute = Attribute(
      name = name,
      string_value = string_value,
      int_value = int_value,
      bool_value = bool_value,
      double_value = double_value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Attribute> = object : ProtoAdapter<Attribute>(
      FieldEncoding.LENGTH_DELIMITED,
      Attribute::class,
      "type.googleapis.com/squareup.feature.relay.common.Attribute",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Attribute): Int {
        // Starts from the unknown bytes because encode writes them after the known fields. Each
        // encodedSizeWithTag call adds 0 for a null value, which keeps the total equal to what
        // encode writes.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_value)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.int_value)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.bool_value)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.double_value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Attribute) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_value)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.int_value)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.bool_value)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.double_value)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Attribute {
        var name: String? = null
        var string_value: String? = null
        var int_value: Long? = null
        var bool_value: Boolean? = null
        var double_value: Double? = null
        // forEachTag reads tags until the message ends and returns the unknown fields it
        // collected. A repeated tag overwrites its local, so the last value wins, and absent tags
        // stay null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> string_value = ProtoAdapter.STRING.decode(reader)
            3 -> int_value = ProtoAdapter.INT64.decode(reader)
            4 -> bool_value = ProtoAdapter.BOOL.decode(reader)
            5 -> double_value = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Attribute(
          name = name,
          string_value = string_value,
          int_value = int_value,
          bool_value = bool_value,
          double_value = double_value,
          unknownFields = unknownFields
        )
      }

      // Keeps all five values and drops only the unknown bytes, since no field carries a redaction
      // mark.
      override fun redact(value: Attribute): Attribute = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Attribute> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
