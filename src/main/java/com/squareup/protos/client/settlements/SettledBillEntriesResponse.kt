package com.squareup.protos.client.settlements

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

/**
 * The bill entries of one page of a settlement.
 */
class SettledBillEntriesResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SettledBillEntriesResponse, SettledBillEntriesResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SettledBillEntriesResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "SettledBillEntriesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields()): SettledBillEntriesResponse =
    SettledBillEntriesResponse(unknownFields)

  class Builder : Message.Builder<SettledBillEntriesResponse, Builder>() {
    override fun build(): SettledBillEntriesResponse = SettledBillEntriesResponse(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettledBillEntriesResponse> = object : ProtoAdapter<SettledBillEntriesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SettledBillEntriesResponse::class,
      "type.googleapis.com/squareup.client.settlements.SettledBillEntriesResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SettledBillEntriesResponse): Int {
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SettledBillEntriesResponse) {
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): SettledBillEntriesResponse {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SettledBillEntriesResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SettledBillEntriesResponse): SettledBillEntriesResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SettledBillEntriesResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
