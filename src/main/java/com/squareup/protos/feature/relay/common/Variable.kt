/*
 * Models a named value that holds at most one of a string, a 64-bit integer, a boolean or a
 * double, encoded as a proto2 message with tags 1 to 5. The init check rejects any instance with
 * two or more values set. The Builder's value setters clear the other three values so that build()
 * passes that check. ADAPTER writes and reads the fields plus any unknown-field bytes, and CREATOR
 * builds the Parcelable support from that same adapter.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A named value.
 */
public class Variable(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val string_value: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  public val int_value: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  public val bool_value: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
  )
  public val double_value: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Variable, Variable.Builder>(ADAPTER, unknownFields) {
  init {
    // The name is not counted, so a Variable with a name and one value passes, and so does one
    // with no value at all; a second value throws IllegalArgumentException from every constructor
    // path, including decode and copy.
    require(countNonNull(string_value, int_value, bool_value, double_value) <= 1) {
      "At most one of string_value, int_value, bool_value, double_value may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, which uses copy() instead, but still callable from Java; unknown fields
   * are carried over so a rebuilt message encodes the same bytes.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.string_value = string_value
    builder.int_value = int_value
    builder.bool_value = bool_value
    builder.double_value = double_value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Variable) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (string_value != other.string_value) return false
    if (int_value != other.int_value) return false
    if (bool_value != other.bool_value) return false
    if (double_value != other.double_value) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class after the first call; a computed result of exactly 0
    // cannot be told apart from "not yet computed" and is worked out again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field hash, with 0 for null: for unknown hash u
      // and only name set with hash n, the result is ((((u*37+n)*37)*37)*37)*37.
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (string_value?.hashCode() ?: 0)
      result = result * 37 + (int_value?.hashCode() ?: 0)
      result = result * 37 + (bool_value?.hashCode() ?: 0)
      result = result * 37 + (double_value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a Variable with only name set prints as Variable{name=...};
    // string fields go through sanitize while numbers and booleans print as they are.
    if (name != null) result += """name=${sanitize(name)}"""
    if (string_value != null) result += """string_value=${sanitize(string_value)}"""
    if (int_value != null) result += """int_value=$int_value"""
    if (bool_value != null) result += """bool_value=$bool_value"""
    if (double_value != null) result += """double_value=$double_value"""
    return result.joinToString(prefix = "Variable{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so copying with a second value set, such as int_value on an
   * instance that already holds string_value, throws.
   */
  public fun copy(
    name: String? = this.name,
    string_value: String? = this.string_value,
    int_value: Long? = this.int_value,
    bool_value: Boolean? = this.bool_value,
    double_value: Double? = this.double_value,
    unknownFields: ByteString = this.unknownFields,
  ): Variable = Variable(name, string_value, int_value, bool_value, double_value, unknownFields)

  /**
   * A named value.
   */
  public class Builder : Message.Builder<Variable, Builder>() {
    @JvmField
    public var name: String? = null

    @JvmField
    public var string_value: String? = null

    @JvmField
    public var int_value: Long? = null

    @JvmField
    public var bool_value: Boolean? = null

    @JvmField
    public var double_value: Double? = null

    public fun name(name: String?): Builder {
      this.name = name
      return this
    }

    // Each value setter clears the other three values, so the last one called wins, and passing
    // null leaves no value at all; assigning the public fields directly skips this clearing and
    // can make build() throw.
    public fun string_value(string_value: String?): Builder {
      this.string_value = string_value
      int_value = null
      bool_value = null
      double_value = null
      return this
    }

    public fun int_value(int_value: Long?): Builder {
      this.int_value = int_value
      string_value = null
      bool_value = null
      double_value = null
      return this
    }

    public fun bool_value(bool_value: Boolean?): Builder {
      this.bool_value = bool_value
      string_value = null
      int_value = null
      double_value = null
      return this
    }

    public fun double_value(double_value: Double?): Builder {
      this.double_value = double_value
      string_value = null
      int_value = null
      bool_value = null
      return this
    }

    // The unknown fields gathered by addUnknownFields are attached here.
    public override fun build(): Variable = Variable(
      name = name,
      string_value = string_value,
      int_value = int_value,
      bool_value = bool_value,
      double_value = double_value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Variable> = object : ProtoAdapter<Variable>(
      FieldEncoding.LENGTH_DELIMITED, 
      Variable::class, 
      "type.googleapis.com/squareup.feature.relay.common.Variable", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode below, since callers size buffers from it; null
      // fields add nothing.
      public override fun encodedSize(value: Variable): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.name)
        size += STRING.encodedSizeWithTag(2, value.string_value)
        size += INT64.encodedSizeWithTag(3, value.int_value)
        size += BOOL.encodedSizeWithTag(4, value.bool_value)
        size += DOUBLE.encodedSizeWithTag(5, value.double_value)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Variable) {
        STRING.encodeWithTag(writer, 1, value.name)
        STRING.encodeWithTag(writer, 2, value.string_value)
        INT64.encodeWithTag(writer, 3, value.int_value)
        BOOL.encodeWithTag(writer, 4, value.bool_value)
        DOUBLE.encodeWithTag(writer, 5, value.double_value)
        // Unknown bytes go last, after the known tags in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Variable {
        var name: String? = null
        var string_value: String? = null
        var int_value: Long? = null
        var bool_value: Boolean? = null
        var double_value: Double? = null
        // If a tag repeats, the later value overwrites the earlier one; if two different value
        // tags appear, the constructor below throws.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = STRING.decode(reader)
            2 -> string_value = STRING.decode(reader)
            3 -> int_value = INT64.decode(reader)
            4 -> bool_value = BOOL.decode(reader)
            5 -> double_value = DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Variable(
          name = name,
          string_value = string_value,
          int_value = int_value,
          bool_value = bool_value,
          double_value = double_value,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; name and the value are kept as they are.
      public override fun redact(value: Variable): Variable = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Variable> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
