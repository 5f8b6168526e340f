/*
 * Wraps one optional string, phone_token, in an immutable protobuf message that also keeps any
 * fields it does not recognize. ADAPTER writes the string as tag 1 followed by the unknown bytes
 * and reads it back, and CREATOR carries the message through an Android Parcel. newBuilder,
 * Builder and copy yield changed instances.
 */
package com.squareup.protos.client.loyalty

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Who a loyalty status belongs to: the token of the customer's phone number.
 */
class CustomerIdentifier(
  phone_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CustomerIdentifier, CustomerIdentifier.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Null means absent: encode writes no bytes for it, and toString leaves it out.
   */
  @JvmField
  val phone_token: String? = phone_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.phone_token = phone_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerIdentifier) return false
    // Unknown bytes are compared first, so messages with equal tokens but different unrecognized
    // data are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (phone_token != other.phone_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in super.hashCode, where 0 means not yet computed. A mix that happens to
    // equal 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (phone_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters such as commas and braces in the token, so they can't be
    // mistaken for the separators of the printed form.
    if (phone_token != null) result += """phone_token=${sanitize(phone_token)}"""
    return result.joinToString(prefix = "CustomerIdentifier{", separator = ", ", postfix = "}")
  }

  fun copy(
    phone_token: String? = this.phone_token,
    unknownFields: ByteString = this.unknownFields()
  ): CustomerIdentifier = CustomerIdentifier(phone_token, unknownFields)

  class Builder : Message.Builder<CustomerIdentifier, Builder>() {
    @JvmField
    var phone_token: String? = null

    fun phone_token(phone_token: String?): Builder {
      this.phone_token = phone_token
      return this
    }

    override fun build(): CustomerIdentifier = CustomerIdentifier(
      phone_token = phone_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomerIdentifier> = object : ProtoAdapter<CustomerIdentifier>(
      FieldEncoding.LENGTH_DELIMITED,
      CustomerIdentifier::class,
      "type.googleapis.com/squareup.client.loyalty.CustomerIdentifier",
      Syntax.PROTO_2,
      null
    ) {
      // A null token adds 0 bytes, so a message without a token encodes to just its unknown bytes.
      // The total must match what encode writes.
      override fun encodedSize(value: CustomerIdentifier): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CustomerIdentifier) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): CustomerIdentifier {
        var phone_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps the last string read. Any other tag is kept as unknown bytes,
            // which forEachTag returns.
            1 -> phone_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerIdentifier(
          phone_token = phone_token,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; phone_token is carried into the copy unchanged.
      override fun redact(value: CustomerIdentifier): CustomerIdentifier = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This is declared after ADAPTER because newCreator needs the adapter, and companion
     * properties initialize in order.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerIdentifier> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
