/*
 * Defines the protocol buffer request message that carries a list of flag requests, a project id,
 * a user token and user attributes. It uses Wire's AndroidMessage so that it can be encoded,
 * decoded and parcelled. Instances are immutable. The Builder collects fields and build() passes
 * them to the constructor. The companion ADAPTER does all wire-format work. It sizes and writes
 * fields in tag order and then appends unknown fields. It decodes tag by tag, and it can strip
 * nested messages and unknown bytes for logging.
 */
package com.squareup.protos.feature.relay.flags.message

import android.os.Parcelable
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every constructor parameter has a default, so GetFlagsRequest() is a valid message with an empty
 * list, null singular fields and no unknown bytes.
 */
public class GetFlagsRequest(
  flag_requests: List<GetFlagRequest> = emptyList(),
  project_id: String? = null,
  user_token: Token? = null,
  user_attributes: UserAttributes? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetFlagsRequest, GetFlagsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.feature.relay.flags.message.GetFlagRequest#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The list is stored through immutableCopyOf, so the message does not share a mutable list with
   * the caller; the name string is what Wire reports if the list is rejected.
   */
  public val flag_requests: List<GetFlagRequest> = immutableCopyOf("flag_requests", flag_requests)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  /**
   * A null project_id means the field is absent; ProtoAdapter.STRING writes nothing for null, so
   * no tag 2 appears in the encoding.
   */
  public val project_id: String? = project_id

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.feature.relay.common.Token#ADAPTER",
  )
  public val user_token: Token? = user_token

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.feature.relay.common.UserAttributes#ADAPTER",
  )
  public val user_attributes: UserAttributes? = user_attributes

  /**
   * The builder receives the same field values plus the unknown bytes, so build() on an unchanged
   * builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.flag_requests = flag_requests
    builder.project_id = project_id
    builder.user_token = user_token
    builder.user_attributes = user_attributes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlagsRequest) return false
    // Unknown fields take part in equality, so two requests with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (flag_requests != other.flag_requests) return false
    if (project_id != other.project_id) return false
    if (user_token != other.user_token) return false
    if (user_attributes != other.user_attributes) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and 0 means "not computed yet"; a
    // message whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + flag_requests.hashCode()
      result = result * 37 + (project_id?.hashCode() ?: 0)
      result = result * 37 + (user_token?.hashCode() ?: 0)
      result = result * 37 + (user_attributes?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, so a default message prints as GetFlagsRequest{}.
    if (flag_requests.isNotEmpty()) result += """flag_requests=$flag_requests"""
    // project_id goes through sanitize because it is free text that is joined into the
    // braces-and-commas layout.
    if (project_id != null) result += """project_id=${sanitize(project_id)}"""
    if (user_token != null) result += """user_token=$user_token"""
    if (user_attributes != null) result += """user_attributes=$user_attributes"""
    return result.joinToString(prefix = "GetFlagsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The redact step uses copy to replace selected fields while keeping the others.
   */
  public fun copy(
    flag_requests: List<GetFlagRequest> = this.flag_requests,
    project_id: String? = this.project_id,
    user_token: Token? = this.user_token,
    user_attributes: UserAttributes? = this.user_attributes,
    unknownFields: ByteString = this.unknownFields,
  ): GetFlagsRequest = GetFlagsRequest(flag_requests, project_id, user_token, user_attributes,
      unknownFields)

  public class Builder : Message.Builder<GetFlagsRequest, Builder>() {
    public var flag_requests: List<GetFlagRequest> = emptyList()

    @Suppress("REDUNDANT_NULLABLE")
    public var project_id: String? = null

    public var user_token: Token? = null

    public var user_attributes: UserAttributes? = null

    public fun flag_requests(flag_requests: List<GetFlagRequest>): Builder {
      // Null elements are rejected here, when the list is set through this method, rather than
      // later at build time.
      checkElementsNotNull(flag_requests)
      this.flag_requests = flag_requests
      return this
    }

    public fun project_id(project_id: String?): Builder {
      this.project_id = project_id
      return this
    }

    public fun user_token(user_token: Token?): Builder {
      this.user_token = user_token
      return this
    }

    public fun user_attributes(user_attributes: UserAttributes?): Builder {
      this.user_attributes = user_attributes
      return this
    }

    // buildUnknownFields() gathers the bytes added through addUnknownFields, so unrecognised tags
    // survive a newBuilder()/build() round trip.
    public override fun build(): GetFlagsRequest = GetFlagsRequest(
      flag_requests = flag_requests,
      project_id = project_id,
      user_token = user_token,
      user_attributes = user_attributes,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The type URL is the name used when this message is packed in an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFlagsRequest> = object :
        ProtoAdapter<GetFlagsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlagsRequest::class, 
      "type.googleapis.com/squareup.feature.relay.flags.message.GetFlagsRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: GetFlagsRequest): Int {
        // Fields that are null or empty add 0. For example, project_id "ab" adds 4 bytes: 1 key
        // byte for tag 2, 1 length byte and 2 content bytes. This sum must match what encode
        // writes.
        var size = value.unknownFields.size
        size += GetFlagRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.flag_requests)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.project_id)
        size += Token.ADAPTER.encodedSizeWithTag(3, value.user_token)
        size += UserAttributes.ADAPTER.encodedSizeWithTag(4, value.user_attributes)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetFlagsRequest) {
        GetFlagRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.flag_requests)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.project_id)
        Token.ADAPTER.encodeWithTag(writer, 3, value.user_token)
        UserAttributes.ADAPTER.encodeWithTag(writer, 4, value.user_attributes)
        // Unknown fields are written after the known tags, so re-encoding keeps them, though not
        // in their original position.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetFlagsRequest {
        // The list is only allocated once tag 1 is seen, so a request without flag requests
        // allocates no list.
        var flag_requests: MutableList<GetFlagRequest>? = null
        var project_id: String? = null
        var user_token: Token? = null
        var user_attributes: UserAttributes? = null
        // forEachTag runs the block once per field on the wire and returns the bytes collected by
        // readUnknownField for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (flag_requests == null) {
                flag_requests = mutableListOf<GetFlagRequest>()
              }
              // Each tag-1 occurrence decodes one GetFlagRequest and appends it, so the wire order
              // of the elements is kept.
              flag_requests!!.add(GetFlagRequest.ADAPTER.decode(reader))
            }
            // A singular tag that appears more than once is overwritten, so the last value read
            // wins.
            2 -> project_id = ProtoAdapter.STRING.decode(reader)
            3 -> user_token = Token.ADAPTER.decode(reader)
            4 -> user_attributes = UserAttributes.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A list that was never allocated becomes an empty list, which matches the constructor
        // default.
        return GetFlagsRequest(
          flag_requests = flag_requests ?: emptyList(),
          project_id = project_id,
          user_token = user_token,
          user_attributes = user_attributes,
          unknownFields = unknownFields
        )
      }

      // Nested messages go through their own adapters' redact. Unknown bytes are dropped.
      // project_id is a plain string and is carried over unchanged.
      public override fun redact(`value`: GetFlagsRequest): GetFlagsRequest = value.copy(
        flag_requests = value.flag_requests.redactElements(GetFlagRequest.ADAPTER),
        user_token = value.user_token?.let(Token.ADAPTER::redact),
        user_attributes = value.user_attributes?.let(UserAttributes.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable creator goes through ADAPTER, so parcelling and unparcelling use the same
     * protobuf encoding as above.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetFlagsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
