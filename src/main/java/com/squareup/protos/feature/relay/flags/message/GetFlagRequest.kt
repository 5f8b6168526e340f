/*
 * Defines an immutable proto2 request naming a project, a flag, the flag's expected data type, a
 * user token and user attributes, with every field optional and null when absent. Instances come
 * from the constructor, from Builder, or from copy. ADAPTER turns them into wire bytes and back,
 * and tags it does not recognize are kept in unknownFields so they survive a round trip. CREATOR
 * lets Android parcel the message through that same adapter, and redact produces a loggable form.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Request to get a single flag.
 */
class GetFlagRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val project_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val flag_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.feature.relay.common.DataType#ADAPTER"
  )
  @JvmField
  val flag_type: DataType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.feature.relay.common.Token#ADAPTER"
  )
  @JvmField
  val user_token: Token? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.feature.relay.common.UserAttributes#ADAPTER"
  )
  @JvmField
  val user_attributes: UserAttributes? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetFlagRequest, GetFlagRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all five fields plus the unknown fields, so calling build() right away gives a message
   * equal to this one; skipping addUnknownFields would silently drop tags this schema does not
   * know.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.project_id = project_id
    builder.flag_name = flag_name
    builder.flag_type = flag_type
    builder.user_token = user_token
    builder.user_attributes = user_attributes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlagRequest) return false
    // Unknown fields count toward equality, so two requests with identical known fields but
    // different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (project_id != other.project_id) return false
    if (flag_name != other.flag_name) return false
    if (flag_type != other.flag_type) return false
    if (user_token != other.user_token) return false
    if (user_attributes != other.user_attributes) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the message once computed.
    var result = super.hashCode
    // Zero means "not yet computed". A message whose real hash happens to be 0 is recomputed on
    // every call, which gives the same value each time. For example, with only project_id set
    // (hash h) the result is (((u*37+h)*37)*37)*37*37, where u is the unknownFields hash, and Int
    // overflow simply wraps.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (project_id?.hashCode() ?: 0)
      result = result * 37 + (flag_name?.hashCode() ?: 0)
      result = result * 37 + (flag_type?.hashCode() ?: 0)
      result = result * 37 + (user_token?.hashCode() ?: 0)
      result = result * 37 + (user_attributes?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the string fields go through sanitize; the nested values print with their own toString.
    // Null fields are skipped, so a request with no fields set prints "GetFlagRequest{}".
    if (project_id != null) result += "project_id=${sanitize(project_id)}"
    if (flag_name != null) result += "flag_name=${sanitize(flag_name)}"
    if (flag_type != null) result += "flag_type=$flag_type"
    if (user_token != null) result += "user_token=$user_token"
    if (user_attributes != null) result += "user_attributes=$user_attributes"
    return result.joinToString(prefix = "GetFlagRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep every current value, including unknownFields, so callers override only what they
   * name; redact depends on this.
   */
  fun copy(
    project_id: String? = this.project_id,
    flag_name: String? = this.flag_name,
    flag_type: DataType? = this.flag_type,
    user_token: Token? = this.user_token,
    user_attributes: UserAttributes? = this.user_attributes,
    unknownFields: ByteString = this.unknownFields
  ): GetFlagRequest = GetFlagRequest(project_id, flag_name, flag_type, user_token, user_attributes,
      unknownFields)

  class Builder : Message.Builder<GetFlagRequest, Builder>() {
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

    fun project_id(project_id: String?) = apply { this.project_id = project_id }

    fun flag_name(flag_name: String?) = apply { this.flag_name = flag_name }

    fun flag_type(flag_type: DataType?) = apply { this.flag_type = flag_type }

    fun user_token(user_token: Token?) = apply { this.user_token = user_token }

    fun user_attributes(user_attributes: UserAttributes?) = apply {
      this.user_attributes = user_attributes
    }

    // buildUnknownFields supplies whatever was added through addUnknownFields, for example by
    // newBuilder.
    override fun build(): GetFlagRequest {
      return GetFlagRequest(
          project_id = project_id,
          flag_name = flag_name,
          flag_type = flag_type,
          user_token = user_token,
          user_attributes = user_attributes,
          unknownFields = buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetFlagRequest> = object : ProtoAdapter<GetFlagRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlagRequest::class, 
      "type.googleapis.com/squareup.feature.relay.flags.message.GetFlagRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must match what encode writes for the same value, because the writer relies on
      // it for length prefixes. Null fields add nothing, and the unknown bytes are counted as is.
      override fun encodedSize(value: GetFlagRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.project_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.flag_name)
        size += DataType.ADAPTER.encodedSizeWithTag(3, value.flag_type)
        size += Token.ADAPTER.encodedSizeWithTag(4, value.user_token)
        size += UserAttributes.ADAPTER.encodedSizeWithTag(5, value.user_attributes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetFlagRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.project_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.flag_name)
        DataType.ADAPTER.encodeWithTag(writer, 3, value.flag_type)
        Token.ADAPTER.encodeWithTag(writer, 4, value.user_token)
        UserAttributes.ADAPTER.encodeWithTag(writer, 5, value.user_attributes)
        // Unknown fields are written after all known tags, so they are preserved but may end up in
        // a different position than in the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetFlagRequest {
        var project_id: String? = null
        var flag_name: String? = null
        var flag_type: DataType? = null
        var user_token: Token? = null
        var user_attributes: UserAttributes? = null
        // forEachTag reads each tag in turn and returns the bytes collected by readUnknownField
        // and addUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> project_id = ProtoAdapter.STRING.decode(reader)
            2 -> flag_name = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              flag_type = DataType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number that DataType does not define is kept as a varint unknown field
              // rather than failing the decode. For example, if tag 3 carries value 99, flag_type
              // stays null (unless an earlier tag 3 set it) and 99 is re-emitted on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> user_token = Token.ADAPTER.decode(reader)
            5 -> user_attributes = UserAttributes.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFlagRequest(
          project_id = project_id,
          flag_name = flag_name,
          flag_type = flag_type,
          user_token = user_token,
          user_attributes = user_attributes,
          unknownFields = unknownFields
        )
      }

      // The user-identifying fields go through their own adapters' redact, while project_id,
      // flag_name and flag_type are kept unchanged. Unknown fields are dropped because their
      // content cannot be inspected.
      override fun redact(value: GetFlagRequest): GetFlagRequest = value.copy(
        user_token = value.user_token?.let(Token.ADAPTER::redact),
        user_attributes = value.user_attributes?.let(UserAttributes.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling writes and reads the same bytes as ADAPTER, so the parcel and wire forms stay
     * consistent.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetFlagRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
