/*
 * Wire message for the manual group upsert call, holding an optional group at tag 1 and a request
 * token at tag 2, plus unrecognised fields as raw bytes. Data enters either through Builder or
 * copy, or from bytes through ADAPTER.decode, and leaves through ADAPTER.encode or an Android
 * parcel made by CREATOR. All of these routes construct a fresh immutable instance. Unknown bytes
 * are threaded through newBuilder, build, equals, hashCode and encode, so fields this schema does
 * not know are compared and re-sent rather than lost.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Creates or updates a manual group.
 */
class UpsertGroupRequest(
  group: Group? = null,
  request_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertGroupRequest, UpsertGroupRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a nested message encoded by Group.ADAPTER; null means the group is absent from the
   * encoded bytes.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER"
  )
  @JvmField
  val group: Group? = group

  /**
   * Tag 2 is a plain string; null writes nothing, while an empty string is still written as a
   * zero-length field.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_token: String? = request_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group = group
    builder.request_token = request_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes take part in equality, so a request decoded from a newer schema need not equal
   * one built locally with the same group and token.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertGroupRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (group != other.group) return false
    if (request_token != other.request_token) return false
    return true
  }

  /**
   * For example, with a running value of 1 and a token hash of 3 the last step gives 1 * 37 + 3 =
   * 40, and that number is cached in super.hashCode for later calls.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (group?.hashCode() ?: 0)
      result = result * 37 + (request_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (group != null) result += """group=$group"""
    // The token goes through sanitize so that separator characters inside it do not break the
    // comma-separated layout; the group prints through its own toString.
    if (request_token != null) result += """request_token=${sanitize(request_token)}"""
    return result.joinToString(prefix = "UpsertGroupRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknown fields; passing null
   * explicitly clears that field.
   */
  fun copy(
    group: Group? = this.group,
    request_token: String? = this.request_token,
    unknownFields: ByteString = this.unknownFields()
  ): UpsertGroupRequest = UpsertGroupRequest(group, request_token, unknownFields)

  class Builder : Message.Builder<UpsertGroupRequest, Builder>() {
    @JvmField
    var group: Group? = null

    @JvmField
    var request_token: String? = null

    fun group(group: Group?): Builder {
      this.group = group
      return this
    }

    fun request_token(request_token: String?): Builder {
      this.request_token = request_token
      return this
    }

    // The result takes a snapshot of the builder's current values; changing the builder afterwards
    // does not affect a request already built.
    override fun build(): UpsertGroupRequest = UpsertGroupRequest(
      group = group,
      request_token = request_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertGroupRequest> = object : ProtoAdapter<UpsertGroupRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertGroupRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertGroupRequest",
      Syntax.PROTO_2,
      null
    ) {
      // This must count exactly the bytes encode writes; a null group and a null token leave only
      // the unknown-bytes length, which is 0 for a freshly built request.
      override fun encodedSize(value: UpsertGroupRequest): Int {
        var size = value.unknownFields().size
        size += Group.ADAPTER.encodedSizeWithTag(1, value.group)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertGroupRequest) {
        Group.ADAPTER.encodeWithTag(writer, 1, value.group)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_token)
        // Unknown bytes are appended verbatim after the known tags.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpsertGroupRequest {
        var group: Group? = null
        var request_token: String? = null
        // Each known tag overwrites its local variable, so if a tag repeats, the last occurrence
        // is kept; every other tag is stored by readUnknownField and returned as the byte string.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group = Group.ADAPTER.decode(reader)
            2 -> request_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertGroupRequest(
          group = group,
          request_token = request_token,
          unknownFields = unknownFields
        )
      }

      // The request token is kept as it is and only the group is passed to its adapter's redact;
      // the unknown bytes are emptied because their meaning is not known here.
      override fun redact(value: UpsertGroupRequest): UpsertGroupRequest = value.copy(
        group = value.group?.let(Group.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A parcel holds the proto encoding from ADAPTER, so parcelling and unparcelling gives an
     * equal request, unknown bytes included.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertGroupRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
