package com.squareup.orders

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/** The changes to an order sent with its checkout's completion. No field is read or set here yet. */
class UpdateOrderRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateOrderRequest, UpdateOrderRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOrderRequest) return false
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
    return result.joinToString(prefix = "UpdateOrderRequest{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): UpdateOrderRequest =
    UpdateOrderRequest(unknownFields)

  class Builder : Message.Builder<UpdateOrderRequest, Builder>() {
    override fun build(): UpdateOrderRequest = UpdateOrderRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateOrderRequest> = object : ProtoAdapter<UpdateOrderRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateOrderRequest::class,
      "type.googleapis.com/squareup.orders.UpdateOrderRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpdateOrderRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: UpdateOrderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UpdateOrderRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateOrderRequest(unknownFields = unknownFields)
      }

      override fun redact(value: UpdateOrderRequest): UpdateOrderRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateOrderRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
