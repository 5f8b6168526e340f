/*
 * Holds the result of looking up one flag as an immutable proto2 message: a status, project and
 * flag identifiers, a data type, the user's token and attributes, and at most one value among
 * string, int, bool and double. Instances come from the constructor, `copy`, `Builder.build` or
 * `ADAPTER.decode`, and every route ends in the constructor, so the `init` check applies to each
 * of them. `ADAPTER` handles wire encoding, decoding and redaction, and `CREATOR` reuses it for
 * Android parcels. Bytes with unrecognised tags are kept in `unknownFields`, so they survive a
 * decode-and-encode round trip and a pass through the builder.
 */
package com.squareup.protos.feature.relay.flags.message

import android.os.Parcelable
import com.squareup.protos.feature.relay.common.DataType
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.UserAttributes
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

class GetFlagResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.feature.relay.flags.message.Status#ADAPTER"
  )
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val project_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val flag_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.feature.relay.common.DataType#ADAPTER"
  )
  val flag_type: DataType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.feature.relay.common.Token#ADAPTER"
  )
  val user_token: Token? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.feature.relay.common.UserAttributes#ADAPTER"
  )
  val user_attributes: UserAttributes? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val string_value: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val int_value: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val bool_value: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  val double_value: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetFlagResponse, GetFlagResponse.Builder>(ADAPTER, unknownFields) {
  // Allows all four value fields to be null, but never two of them set at once. For example,
  // `int_value = 5` together with `bool_value = true` makes `require` throw
  // `IllegalArgumentException`.
  init {
    require(countNonNull(string_value, int_value, bool_value, double_value) <= 1) {
      "At most one of string_value, int_value, bool_value, double_value may be non-null"
    }
  }

  // Copies every field, including `unknownFields`, so building without changes gives a message
  // equal to this one. Assigning the builder's public fields directly skips the clearing done by
  // the value setters, so two values set that way make `build()` throw.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.project_id = project_id
    builder.flag_name = flag_name
    builder.flag_type = flag_type
    builder.user_token = user_token
    builder.user_attributes = user_attributes
    builder.string_value = string_value
    builder.int_value = int_value
    builder.bool_value = bool_value
    builder.double_value = double_value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality, so two messages with identical declared fields but
  // different retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlagResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (project_id != other.project_id) return false
    if (flag_name != other.flag_name) return false
    if (flag_type != other.flag_type) return false
    if (user_token != other.user_token) return false
    if (user_attributes != other.user_attributes) return false
    if (string_value != other.string_value) return false
    if (int_value != other.int_value) return false
    if (bool_value != other.bool_value) return false
    if (double_value != other.double_value) return false
    return true
  }

  // The hash is cached in `super.hashCode`, and 0 means "not yet computed"; a message whose real
  // hash is 0 is recomputed on every call. All fields are `val`, so a cached value cannot go
  // stale. Each step multiplies by 37 and adds the field's hash, with 0 for null.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (project_id?.hashCode() ?: 0)
      result = result * 37 + (flag_name?.hashCode() ?: 0)
      result = result * 37 + (flag_type?.hashCode() ?: 0)
      result = result * 37 + (user_token?.hashCode() ?: 0)
      result = result * 37 + (user_attributes?.hashCode() ?: 0)
      result = result * 37 + (string_value?.hashCode() ?: 0)
      result = result * 37 + (int_value?.hashCode() ?: 0)
      result = result * 37 + (bool_value?.hashCode() ?: 0)
      result = result * 37 + (double_value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null fields are left out and string fields pass through `sanitize`. A message with only
  // `int_value = 5` prints as `GetFlagResponse{int_value=5}`.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (project_id != null) result += """project_id=${sanitize(project_id)}"""
    if (flag_name != null) result += """flag_name=${sanitize(flag_name)}"""
    if (flag_type != null) result += """flag_type=$flag_type"""
    if (user_token != null) result += """user_token=$user_token"""
    if (user_attributes != null) result += """user_attributes=$user_attributes"""
    if (string_value != null) result += """string_value=${sanitize(string_value)}"""
    if (int_value != null) result += """int_value=$int_value"""
    if (bool_value != null) result += """bool_value=$bool_value"""
    if (double_value != null) result += """double_value=$double_value"""
    return result.joinToString(prefix = "GetFlagResponse{", separator = ", ", postfix = "}")
  }

  // Unchanged arguments default to the current values and the result goes through the constructor,
  // so the one-value rule is checked again. Calling `copy(int_value = 3)` on a message that has
  // `string_value` set throws, because `string_value` is carried over; pass `string_value = null`
  // as well.
  fun copy(
    status: Status? = this.status,
    project_id: String? = this.project_id,
    flag_name: String? = this.flag_name,
    flag_type: DataType? = this.flag_type,
    user_token: Token? = this.user_token,
    user_attributes: UserAttributes? = this.user_attributes,
    string_value: String? = this.string_value,
    int_value: Long? = this.int_value,
    bool_value: Boolean? = this.bool_value,
    double_value: Double? = this.double_value,
    unknownFields: ByteString = this.unknownFields
  ): GetFlagResponse = GetFlagResponse(status, project_id, flag_name, flag_type, user_token,
      user_attributes, string_value, int_value, bool_value, double_value, unknownFields)

  // Mutable accumulator whose fields are public through `@JvmField`. Setter methods return the
  // builder so calls can be chained.
  class Builder : Message.Builder<GetFlagResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var project_id: String? = null

    @JvmField
    var flag_name: String? = null

    @JvmField
    var flag_type: DataType? = null

    @JvmField
    var user_token: Token? = null

    @JvmField
    var user_attributes: UserAttributes? = null

    // The four value fields are assigned independently here. Only the setter methods below keep
    // them mutually exclusive.
    @JvmField
    var string_value: String? = null

    @JvmField
    var int_value: Long? = null

    @JvmField
    var bool_value: Boolean? = null

    @JvmField
    var double_value: Double? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun project_id(project_id: String?): Builder {
      this.project_id = project_id
      return this
    }

    fun flag_name(flag_name: String?): Builder {
      this.flag_name = flag_name
      return this
    }

    fun flag_type(flag_type: DataType?): Builder {
      this.flag_type = flag_type
      return this
    }

    fun user_token(user_token: Token?): Builder {
      this.user_token = user_token
      return this
    }

    fun user_attributes(user_attributes: UserAttributes?): Builder {
      this.user_attributes = user_attributes
      return this
    }

    // Clears the other three value fields, so the last value setter called wins.
    // `string_value("a").int_value(2)` leaves only `int_value = 2`, and passing null clears all
    // four.
    fun string_value(string_value: String?): Builder {
      this.string_value = string_value
      this.int_value = null
      this.bool_value = null
      this.double_value = null
      return this
    }

    // Same exclusivity as `string_value`: stores the long and nulls the string, bool and double
    // slots.
    fun int_value(int_value: Long?): Builder {
      this.int_value = int_value
      this.string_value = null
      this.bool_value = null
      this.double_value = null
      return this
    }

    // Stores the boolean and nulls the other three value slots, so a later value setter replaces
    // it.
    fun bool_value(bool_value: Boolean?): Builder {
      this.bool_value = bool_value
      this.string_value = null
      this.int_value = null
      this.double_value = null
      return this
    }

    // Stores the double and nulls the other three value slots, keeping at most one value set.
    fun double_value(double_value: Double?): Builder {
      this.double_value = double_value
      this.string_value = null
      this.int_value = null
      this.bool_value = null
      return this
    }

    // Passes the builder's collected unknown fields, so bytes added through `addUnknownFields` in
    // `newBuilder` are kept in the built message.
    override fun build(): GetFlagResponse = GetFlagResponse(status, project_id, flag_name,
        flag_type, user_token, user_attributes, string_value, int_value, bool_value, double_value,
        buildUnknownFields())
  }

  companion object {
    /**
     * Proto2 adapter for the length-delimited message, registered under its `type.googleapis.com`
     * type URL. `encodedSize`, `encode` and `decode` must list the same tags with the same field
     * adapters, or sizes and bytes will disagree.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetFlagResponse> = object : ProtoAdapter<GetFlagResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlagResponse::class, 
      "type.googleapis.com/squareup.feature.relay.flags.message.GetFlagResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums each field's tag-plus-value size, where null fields contribute nothing, then adds the
      // raw length of the retained unknown bytes. The total has to equal what `encode` writes,
      // since length-delimited framing relies on it.
      override fun encodedSize(value: GetFlagResponse): Int = 
        Status.ADAPTER.encodedSizeWithTag(1, value.status) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.project_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.flag_name) +
        DataType.ADAPTER.encodedSizeWithTag(4, value.flag_type) +
        Token.ADAPTER.encodedSizeWithTag(5, value.user_token) +
        UserAttributes.ADAPTER.encodedSizeWithTag(6, value.user_attributes) +
        ProtoAdapter.STRING.encodedSizeWithTag(7, value.string_value) +
        ProtoAdapter.INT64.encodedSizeWithTag(8, value.int_value) +
        ProtoAdapter.BOOL.encodedSizeWithTag(9, value.bool_value) +
        ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.double_value) +
        value.unknownFields.size

      // Writes fields in tag order 1 to 10 and skips nulls. Retained unknown bytes are appended
      // last without being re-parsed.
      override fun encode(writer: ProtoWriter, value: GetFlagResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.project_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flag_name)
        DataType.ADAPTER.encodeWithTag(writer, 4, value.flag_type)
        Token.ADAPTER.encodeWithTag(writer, 5, value.user_token)
        UserAttributes.ADAPTER.encodeWithTag(writer, 6, value.user_attributes)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.string_value)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.int_value)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.bool_value)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.double_value)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start as null and are filled as tags arrive. A tag seen twice keeps its last value,
      // and `forEachTag` returns the unrecognised fields it collected.
      override fun decode(reader: ProtoReader): GetFlagResponse {
        var status: Status? = null
        var project_id: String? = null
        var flag_name: String? = null
        var flag_type: DataType? = null
        var user_token: Token? = null
        var user_attributes: UserAttributes? = null
        var string_value: String? = null
        var int_value: Long? = null
        var bool_value: Boolean? = null
        var double_value: Double? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that `Status` does not define leaves `status` null. Its raw number is
            // kept as a varint unknown field under tag 1, so re-encoding writes it back instead of
            // losing it.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> project_id = ProtoAdapter.STRING.decode(reader)
            3 -> flag_name = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 1: an undefined `DataType` number leaves `flag_type` null and
            // keeps the raw varint as an unknown field under tag 4.
            4 -> try {
              flag_type = DataType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> user_token = Token.ADAPTER.decode(reader)
            6 -> user_attributes = UserAttributes.ADAPTER.decode(reader)
            7 -> string_value = ProtoAdapter.STRING.decode(reader)
            8 -> int_value = ProtoAdapter.INT64.decode(reader)
            9 -> bool_value = ProtoAdapter.BOOL.decode(reader)
            10 -> double_value = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Decoding goes through the constructor, so a payload carrying two value tags, such as 8
        // and 9, makes `decode` throw rather than return a message.
        return GetFlagResponse(status, project_id, flag_name, flag_type, user_token,
            user_attributes, string_value, int_value, bool_value, double_value, unknownFields)
      }

      // Replaces the token and attributes with their adapters' redacted forms and drops all
      // unknown bytes. The status, identifiers, flag type and the value field are copied
      // unchanged.
      override fun redact(value: GetFlagResponse): GetFlagResponse = value.copy(
        user_token = value.user_token?.let(Token.ADAPTER::redact),
        user_attributes = value.user_attributes?.let(UserAttributes.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels this message using `ADAPTER`'s encoding, so parcel contents follow the same rules as
     * the wire format.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetFlagResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
