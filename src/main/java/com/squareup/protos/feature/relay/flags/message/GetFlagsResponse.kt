/*
 * Defines the protocol buffer response that pairs an overall Status with a list of per-flag
 * responses, as a Wire AndroidMessage. It follows the same pattern as the request: an immutable
 * message, a Builder that feeds the constructor, and a companion ADAPTER that sizes, encodes,
 * decodes and redacts it. Decoding preserves status numbers that the Status enum does not know.
 */
package com.squareup.protos.feature.relay.flags.message

import android.os.Parcelable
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
import okio.ByteString

public class GetFlagsResponse(
  status: Status? = null,
  flag_responses: List<GetFlagResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetFlagsResponse, GetFlagsResponse.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.protos.feature.relay.flags.message.Status#ADAPTER",
  )
  public val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.feature.relay.flags.message.GetFlagResponse#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The list is stored as an immutable copy, so changes the caller makes afterwards to its own
   * list do not reach the message.
   */
  public val flag_responses: List<GetFlagResponse> = immutableCopyOf("flag_responses",
      flag_responses)

  /**
   * Status and list are carried over along with the unknown bytes, so build() on an untouched
   * builder gives back an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.flag_responses = flag_responses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlagsResponse) return false
    // Unknown bytes count toward equality, so responses that differ only in unrecognised tags are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (flag_responses != other.flag_responses) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field with 0 as "not yet computed", so it is calculated
    // at most once per instance unless the result itself is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + flag_responses.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // A response with a null status and no flag responses prints as GetFlagsResponse{}.
    if (flag_responses.isNotEmpty()) result += """flag_responses=$flag_responses"""
    return result.joinToString(prefix = "GetFlagsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    status: Status? = this.status,
    flag_responses: List<GetFlagResponse> = this.flag_responses,
    unknownFields: ByteString = this.unknownFields,
  ): GetFlagsResponse = GetFlagsResponse(status, flag_responses, unknownFields)

  public class Builder : Message.Builder<GetFlagsResponse, Builder>() {
    @Suppress("REDUNDANT_NULLABLE")
    public var status: Status? = null

    public var flag_responses: List<GetFlagResponse> = emptyList()

    public fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    public fun flag_responses(flag_responses: List<GetFlagResponse>): Builder {
      // Null elements are rejected when the list is set through this method.
      checkElementsNotNull(flag_responses)
      this.flag_responses = flag_responses
      return this
    }

    public override fun build(): GetFlagsResponse = GetFlagsResponse(
      status = status,
      flag_responses = flag_responses,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFlagsResponse> = object :
        ProtoAdapter<GetFlagsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlagsResponse::class, 
      "type.googleapis.com/squareup.feature.relay.flags.message.GetFlagsResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: GetFlagsResponse): Int {
        var size = value.unknownFields.size
        // An enum encodes as a varint, so status SUCCESS adds 2 bytes: 1 key byte for tag 1 and 1
        // value byte. A null status adds 0.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += GetFlagResponse.ADAPTER.asRepeated().encodedSizeWithTag(2, value.flag_responses)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetFlagsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        GetFlagResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.flag_responses)
        // Unknown fields are appended after the known tags, including unknown status values kept
        // during decode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetFlagsResponse {
        var status: Status? = null
        var flag_responses: MutableList<GetFlagResponse>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The Status adapter throws EnumConstantNotFoundException when Status.fromValue
            // returns null. Status 9, for example, leaves status null and stores 9 as an unknown
            // varint under tag 1, so it is written back out on re-encode.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> {
              // The list is allocated lazily on the first tag 2, and each later occurrence appends
              // one decoded GetFlagResponse in wire order.
              if (flag_responses == null) {
                flag_responses = mutableListOf<GetFlagResponse>()
              }
              flag_responses!!.add(GetFlagResponse.ADAPTER.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If no tag 2 was seen, the list becomes empty, which matches the constructor default.
        return GetFlagsResponse(
          status = status,
          flag_responses = flag_responses ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Status is an enum with no nested data, so it is kept as is. Each flag response is redacted
      // by its own adapter, and unknown bytes are dropped.
      public override fun redact(`value`: GetFlagsResponse): GetFlagsResponse = value.copy(
        flag_responses = value.flag_responses.redactElements(GetFlagResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses ADAPTER, so a parcel holds the same encoding as the wire format.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetFlagsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
