package com.squareup.protos.client.depositsettings

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for the seller's deposit schedule.
 */
class GetDepositSettingsRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetDepositSettingsRequest, GetDepositSettingsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDepositSettingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GetDepositSettingsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GetDepositSettingsRequest = GetDepositSettingsRequest(unknownFields)

  class Builder : Message.Builder<GetDepositSettingsRequest, Builder>() {
    override fun build(): GetDepositSettingsRequest = GetDepositSettingsRequest(
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetDepositSettingsRequest> = object : ProtoAdapter<GetDepositSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetDepositSettingsRequest::class,
      "type.googleapis.com/squareup.client.depositsettings.GetDepositSettingsRequest",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetDepositSettingsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetDepositSettingsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetDepositSettingsRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDepositSettingsRequest(
          unknownFields
        )
      }

      override fun redact(value: GetDepositSettingsRequest): GetDepositSettingsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetDepositSettingsRequest> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
