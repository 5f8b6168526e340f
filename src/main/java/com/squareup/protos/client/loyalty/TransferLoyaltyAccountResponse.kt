/*
 * Holds one optional Status and converts it between protobuf bytes, Android parcels and an
 * editable Builder. All three paths go through ADAPTER: the superclass receives it, and CREATOR is
 * made from it. Any change to the tag or adapter has to be applied in both the WireField
 * annotation and ADAPTER. Unknown fields read from the wire are retained, re-emitted after the
 * status, and included in equals and hashCode.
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
import com.squareup.protos.client.Status
import okio.ByteString

/**
 * The outcome of moving a loyalty account to another customer.
 */
class TransferLoyaltyAccountResponse(
  status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TransferLoyaltyAccountResponse, TransferLoyaltyAccountResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 must match what ADAPTER uses. Decoding input that has no tag 1 leaves this null.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  /**
   * Copies the status and the unknown bytes, so build() on an unchanged builder gives an equal
   * response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransferLoyaltyAccountResponse) return false
    // Responses with the same status but different unknown bytes compare as unequal, because
    // unknown bytes are checked first.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value, and 0 means it has not been computed. A response whose real
    // hash is 0 is recomputed every time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // The hash is the unknown-fields hash times 37 plus the status hash, or 0 when null. For
      // example, 4 and 7 give 155.
      result = result * 37 + (status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null status is skipped, so an empty response prints as TransferLoyaltyAccountResponse{}.
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "TransferLoyaltyAccountResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    unknownFields: ByteString = this.unknownFields()
  ): TransferLoyaltyAccountResponse = TransferLoyaltyAccountResponse(status, unknownFields)

  class Builder : Message.Builder<TransferLoyaltyAccountResponse, Builder>() {
    @JvmField
    var status: Status? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    override fun build(): TransferLoyaltyAccountResponse = TransferLoyaltyAccountResponse(
      status = status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TransferLoyaltyAccountResponse> = object : ProtoAdapter<TransferLoyaltyAccountResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      TransferLoyaltyAccountResponse::class,
      "type.googleapis.com/squareup.client.loyalty.TransferLoyaltyAccountResponse",
      Syntax.PROTO_2,
      null
    ) {
      // A null status contributes 0, and the result must match byte for byte what encode writes.
      override fun encodedSize(value: TransferLoyaltyAccountResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TransferLoyaltyAccountResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        // Unknown bytes are written last and unchanged, after tag 1.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): TransferLoyaltyAccountResponse {
        var status: Status? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier status instead of merging with it.
            1 -> status = Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TransferLoyaltyAccountResponse(
          status = status,
          unknownFields = unknownFields
        )
      }

      // The status is redacted through its own adapter, and all unknown bytes are discarded
      // because their contents cannot be redacted selectively.
      override fun redact(value: TransferLoyaltyAccountResponse): TransferLoyaltyAccountResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels go through ADAPTER, so a parcel holds the same encoding as the wire.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TransferLoyaltyAccountResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
