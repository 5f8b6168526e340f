/*
 * Holds the answer of an address check as an immutable proto2 message with two optional fields: a
 * Status number at tag 1 and an Address at tag 2. It also holds any bytes the decoder did not
 * recognise. The companion ADAPTER converts it to and from wire bytes, Builder and copy produce
 * changed instances, and CREATOR lets it travel in Android Parcels by way of the same ADAPTER.
 * Decoding keeps unrecognised tags and unlisted status numbers as unknown bytes, and encoding
 * writes those bytes back after the known fields.
 */
package com.squareup.protos.addressfe

import android.os.Parcelable
import com.squareup.protos.common.address.Address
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
import okio.ByteString

/**
 * The address service's answer: a status and the address as it reads it.
 */
class FeValidateAddressResponse(
  status: Status? = null,
  result: Address? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FeValidateAddressResponse, FeValidateAddressResponse.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 identifies this field on the wire, so changing it breaks reading of bytes written with
   * the old number. Null means the tag was absent or carried a number that Status does not list.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.addressfe.FeValidateAddressResponse\$Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.address.Address#ADAPTER"
  )
  @JvmField
  val result: Address? = result

  /**
   * Copies both fields and the retained unknown bytes, so build() on the result gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.result = result
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeValidateAddressResponse) return false
    // Unknown bytes count toward equality: two responses with the same status and result but
    // different unrecognised fields are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited field, with 0 meaning not yet computed; a message whose
    // hash really is 0 is simply recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // A null field adds 0, so a response with only status set hashes to
      // unknownFields().hashCode() * 37 * 37 + status.hashCode() * 37.
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (this.result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so an empty response prints as FeValidateAddressResponse{}.
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "FeValidateAddressResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    result: Address? = this.result,
    unknownFields: ByteString = this.unknownFields()
  ): FeValidateAddressResponse = FeValidateAddressResponse(status, result, unknownFields)

  /**
   * build() never throws here because neither field is required; unset fields stay null.
   */
  class Builder : Message.Builder<FeValidateAddressResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var result: Address? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun result(result: Address?): Builder {
      this.result = result
      return this
    }

    override fun build(): FeValidateAddressResponse = FeValidateAddressResponse(
      status = status,
      result = result,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeValidateAddressResponse> = object : ProtoAdapter<FeValidateAddressResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      FeValidateAddressResponse::class,
      "type.googleapis.com/squareup.addressfe.FeValidateAddressResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the number of bytes encode writes, because an enclosing message uses this size
      // as the length prefix; null fields add 0.
      override fun encodedSize(value: FeValidateAddressResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Address.ADAPTER.encodedSizeWithTag(2, value.result)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FeValidateAddressResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Address.ADAPTER.encodeWithTag(writer, 2, value.result)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): FeValidateAddressResponse {
        var status: Status? = null
        var result: Address? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A status number outside 0 to 4, say 7, makes the enum adapter throw. The raw 7 is
            // then kept as an unknown varint at tag 1, status keeps its earlier value, and a later
            // encode writes the 7 back.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> result = Address.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FeValidateAddressResponse(
          status = status,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested address and drops all unknown bytes; status is kept unchanged.
      override fun redact(value: FeValidateAddressResponse): FeValidateAddressResponse = value.copy(
        result = value.result?.let(Address.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FeValidateAddressResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  enum class Status(
    override val value: Int
  ) : WireEnum {
    UNKNOWN(0),
    SUCCESS(1),
    VERIFICATION_NOT_AVAILABLE(2),
    FAILED_VERIFICATION(3),
    INVALID(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> UNKNOWN
        1 -> SUCCESS
        2 -> VERIFICATION_NOT_AVAILABLE
        3 -> FAILED_VERIFICATION
        4 -> INVALID
        else -> null
      }
    }
  }
}
