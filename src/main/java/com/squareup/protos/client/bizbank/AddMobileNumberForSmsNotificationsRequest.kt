/*
 * Carries one optional, sensitive mobile number in a protobuf request, encoded as string field 1.
 * The constructor holds the data and the Builder gathers it for Java-style construction. The
 * companion ADAPTER turns instances into bytes and back, and CREATOR parcels them through that
 * adapter. Because the field is marked redacted, both toString and redact keep the number's text
 * out of their output.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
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
 * Adds the mobile number that the card's text notifications go to.
 */
public class AddMobileNumberForSmsNotificationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  public val mobile_number: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AddMobileNumberForSmsNotificationsRequest, AddMobileNumberForSmsNotificationsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Both the number and the unknown fields are copied, so build() on this builder yields an
    // instance equal to the original.
    builder.mobile_number = mobile_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddMobileNumberForSmsNotificationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (mobile_number != other.mobile_number) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in with a multiplier of 37, and a null number adds 0. An instance with no
      // number therefore hashes to the unknown-field hash times 37, and that result is cached in
      // the inherited hashCode field.
      result = result * 37 + (mobile_number?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a fixed marker follows the field name, so the number's text never appears here. A null
    // number leaves the braces empty.
    if (mobile_number != null) result += """mobile_number=██"""
    return result.joinToString(prefix = "AddMobileNumberForSmsNotificationsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    mobile_number: String? = this.mobile_number,
    unknownFields: ByteString = this.unknownFields
  ): AddMobileNumberForSmsNotificationsRequest = AddMobileNumberForSmsNotificationsRequest(mobile_number, unknownFields)

  public class Builder : Message.Builder<AddMobileNumberForSmsNotificationsRequest, Builder>() {
    @JvmField
    public var mobile_number: String? = null

    public fun mobile_number(mobile_number: String?): Builder {
      this.mobile_number = mobile_number
      return this
    }

    // build() attaches the unknown fields gathered through addUnknownFields, so a builder from
    // newBuilder keeps the original unknown bytes.
    override fun build(): AddMobileNumberForSmsNotificationsRequest = AddMobileNumberForSmsNotificationsRequest(mobile_number, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddMobileNumberForSmsNotificationsRequest> = object : ProtoAdapter<AddMobileNumberForSmsNotificationsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      AddMobileNumberForSmsNotificationsRequest::class,
      "type.googleapis.com/squareup.client.bizbank.AddMobileNumberForSmsNotificationsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AddMobileNumberForSmsNotificationsRequest): Int {
        var size = value.unknownFields.size
        // A null number adds nothing. A 10-character ASCII number adds 12 bytes: one key byte for
        // tag 1, one length byte and 10 data bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mobile_number)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddMobileNumberForSmsNotificationsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobile_number)
        // Unknown fields are written after the known field, so data this code cannot read survives
        // a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AddMobileNumberForSmsNotificationsRequest {
        var mobile_number: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins, because each read
            // overwrites the variable.
            1 -> mobile_number = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddMobileNumberForSmsNotificationsRequest(mobile_number, unknownFields)
      }

      // Clearing the number and the unknown fields leaves only an empty request, in line with the
      // redacted flag on mobile_number.
      override fun redact(value: AddMobileNumberForSmsNotificationsRequest): AddMobileNumberForSmsNotificationsRequest = value.copy(
        mobile_number = null,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<AddMobileNumberForSmsNotificationsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
