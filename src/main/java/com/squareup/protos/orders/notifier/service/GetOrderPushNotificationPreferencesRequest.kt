/*
 * Holds a protobuf request message with no declared fields, in Wire's Kotlin style, so its whole
 * content is the unrecognized bytes it carries. The companion adapter writes those bytes as they
 * are, decodes by routing every tag into the unknown fields, and redacts by clearing them.
 */
package com.squareup.protos.orders.notifier.service

import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.orders.notifier.pushnotification.OrderPushNotificationPreferences
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

class GetOrderPushNotificationPreferencesRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetOrderPushNotificationPreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and throwing AssertionError from Java, since there is no builder; new
   * instances come from the constructor or copy().
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderPushNotificationPreferencesRequest) return false
    // Equality rests solely on the unknown bytes.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed; once computed it is the unknown bytes' hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the text is always
    // "GetOrderPushNotificationPreferencesRequest{}".
    return result.joinToString(prefix = "GetOrderPushNotificationPreferencesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GetOrderPushNotificationPreferencesRequest = GetOrderPushNotificationPreferencesRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetOrderPushNotificationPreferencesRequest> = object : ProtoAdapter<GetOrderPushNotificationPreferencesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetOrderPushNotificationPreferencesRequest::class,
      "type.googleapis.com/squareup.orders.notifier.service.GetOrderPushNotificationPreferencesRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetOrderPushNotificationPreferencesRequest): Int {
        // The encoded size is just the length of the kept unknown bytes, which is zero for a
        // default instance.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOrderPushNotificationPreferencesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetOrderPushNotificationPreferencesRequest {
        // With no known tags, every tag read is stored as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderPushNotificationPreferencesRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves an empty request, equal to one made with the default constructor.
      override fun redact(value: GetOrderPushNotificationPreferencesRequest): GetOrderPushNotificationPreferencesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
