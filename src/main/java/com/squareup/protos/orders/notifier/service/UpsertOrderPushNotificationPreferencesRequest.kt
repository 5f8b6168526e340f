/*
 * Carries an optional set of order push notification preferences at tag 1 for an upsert, and
 * converts it to and from protobuf bytes through the companion ADAPTER. decode keeps the last tag
 * 1 value it reads and hands every other tag to readUnknownField, whose bytes become
 * unknownFields. encode writes tag 1 and then those bytes. equals, hashCode, toString and copy all
 * read the preferences and unknownFields, and redaction recurses into the preferences through
 * their own adapter.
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

/**
 * order_push_notification_preferences is null when tag 1 was absent; equals and hashCode treat
 * that null as its own value, and toString leaves it out.
 */
class UpsertOrderPushNotificationPreferencesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.orders.notifier.pushnotification.OrderPushNotificationPreferences#ADAPTER"
  )
  @JvmField
  val order_push_notification_preferences: OrderPushNotificationPreferences? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpsertOrderPushNotificationPreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kotlin code uses copy instead; this builder hook is hidden from Kotlin and throws
   * AssertionError if reached.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertOrderPushNotificationPreferencesRequest) return false
    // Comparing unknown bytes first means equal preferences alone do not make two requests equal.
    if (unknownFields != other.unknownFields) return false
    if (order_push_notification_preferences != other.order_push_notification_preferences) return false
    return true
  }

  override fun hashCode(): Int {
    // With preferences null and nothing cached, the result is unknownFields.hashCode() times 37,
    // because the null field adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_push_notification_preferences?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty request prints as UpsertOrderPushNotificationPreferencesRequest{}.
    order_push_notification_preferences?.let { result += """order_push_notification_preferences=$it""" }
    return result.joinToString(prefix = "UpsertOrderPushNotificationPreferencesRequest{", separator = ", ", postfix = "}")
  }

  /**
   * copy() with no arguments gives an equal request that keeps the same unknown bytes.
   */
  fun copy(
    order_push_notification_preferences: OrderPushNotificationPreferences? = this.order_push_notification_preferences,
    unknownFields: ByteString = this.unknownFields
  ): UpsertOrderPushNotificationPreferencesRequest = UpsertOrderPushNotificationPreferencesRequest(order_push_notification_preferences, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertOrderPushNotificationPreferencesRequest> = object : ProtoAdapter<UpsertOrderPushNotificationPreferencesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertOrderPushNotificationPreferencesRequest::class,
      "type.googleapis.com/squareup.orders.notifier.service.UpsertOrderPushNotificationPreferencesRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpsertOrderPushNotificationPreferencesRequest): Int {
        var size = value.unknownFields.size
        // The size has to cover the same fields encode writes, the unknown bytes included.
        size += OrderPushNotificationPreferences.ADAPTER.encodedSizeWithTag(1, value.order_push_notification_preferences)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertOrderPushNotificationPreferencesRequest) {
        OrderPushNotificationPreferences.ADAPTER.encodeWithTag(writer, 1, value.order_push_notification_preferences)
        // Unknown bytes go after tag 1, so the output order can differ from that of the decoded
        // input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpsertOrderPushNotificationPreferencesRequest {
        var order_push_notification_preferences: OrderPushNotificationPreferences? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value instead of adding to it.
            1 -> order_push_notification_preferences = OrderPushNotificationPreferences.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertOrderPushNotificationPreferencesRequest(
          order_push_notification_preferences = order_push_notification_preferences,
          unknownFields = unknownFields
        )
      }

      // The preferences are redacted through their own adapter; unknown bytes are dropped.
      override fun redact(value: UpsertOrderPushNotificationPreferencesRequest): UpsertOrderPushNotificationPreferencesRequest = value.copy(
        order_push_notification_preferences = value.order_push_notification_preferences?.let(OrderPushNotificationPreferences.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
