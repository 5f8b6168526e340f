/*
 * Wraps the outcome of adding a mobile number as a protobuf message holding one optional Status in
 * field 1. The Builder and copy both feed the constructor. The companion ADAPTER encodes, decodes
 * and redacts, handing the status itself to Status.ADAPTER, and CREATOR parcels instances through
 * that adapter. Equality, hashing and toString all go through the status object and the
 * unknown-field bytes.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.client.Status
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Whether the mobile number was added, and if not, why.
 */
public class AddMobileNumberForSmsNotificationsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  public val status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AddMobileNumberForSmsNotificationsResponse, AddMobileNumberForSmsNotificationsResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Copying the status and the unknown fields lets newBuilder().build() produce an instance
    // equal to this one.
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddMobileNumberForSmsNotificationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Status comparison uses Status.equals, so two responses match only if their status messages
    // match as well as their unknown bytes.
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null status adds 0, so a response without one hashes to the unknown-field hash times 37.
      // The result is cached in the inherited hashCode field.
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The status is printed through its own toString, and a null status yields
    // AddMobileNumberForSmsNotificationsResponse{}.
    if (status != null) result += """status=${status}"""
    return result.joinToString(prefix = "AddMobileNumberForSmsNotificationsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    status: Status? = this.status,
    unknownFields: ByteString = this.unknownFields
  ): AddMobileNumberForSmsNotificationsResponse = AddMobileNumberForSmsNotificationsResponse(status, unknownFields)

  public class Builder : Message.Builder<AddMobileNumberForSmsNotificationsResponse, Builder>() {
    @JvmField
    public var status: Status? = null

    // Setters return the builder for chaining. build() then adds whatever unknown fields were
    // gathered through addUnknownFields.
    public fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    override fun build(): AddMobileNumberForSmsNotificationsResponse = AddMobileNumberForSmsNotificationsResponse(status, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddMobileNumberForSmsNotificationsResponse> = object : ProtoAdapter<AddMobileNumberForSmsNotificationsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      AddMobileNumberForSmsNotificationsResponse::class,
      "type.googleapis.com/squareup.client.bizbank.AddMobileNumberForSmsNotificationsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AddMobileNumberForSmsNotificationsResponse): Int {
        var size = value.unknownFields.size
        // Status.ADAPTER sizes the nested message together with its tag and length prefix, and
        // returns 0 for a null status, so an absent status costs no bytes.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddMobileNumberForSmsNotificationsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        // Unknown bytes follow the status, so fields this code does not know are written back
        // after a decode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AddMobileNumberForSmsNotificationsResponse {
        var status: Status? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier status, because the variable is simply
            // reassigned.
            1 -> status = Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddMobileNumberForSmsNotificationsResponse(status, unknownFields)
      }

      // Redaction recurses into the status with Status.ADAPTER.redact, keeps a null status null,
      // and drops all unknown fields.
      override fun redact(value: AddMobileNumberForSmsNotificationsResponse): AddMobileNumberForSmsNotificationsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<AddMobileNumberForSmsNotificationsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
