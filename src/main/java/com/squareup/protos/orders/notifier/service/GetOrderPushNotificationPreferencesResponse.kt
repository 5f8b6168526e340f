/*
 * Holds a reply that carries at most one set of order push notification preferences plus any
 * number of errors, and converts it to and from protobuf bytes. The companion ADAPTER does the
 * byte work. decode gathers tag 1 and every tag 2 entry into locals and then builds the message.
 * encodedSize and encode walk the same two fields in tag order and then add the retained unknown
 * bytes. equals, hashCode, toString and copy all read these two fields and unknownFields, so a new
 * field has to be added to each of them and to the adapter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

class GetOrderPushNotificationPreferencesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.orders.notifier.pushnotification.OrderPushNotificationPreferences#ADAPTER"
  )
  @JvmField
  val order_push_notification_preferences: OrderPushNotificationPreferences? = null,
  errors: List<Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetOrderPushNotificationPreferencesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * errors is declared in the body rather than as a constructor val because the argument first
   * passes through immutableCopyOf; the REPEATED label makes tag 2 a list.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  /**
   * Kotlin callers make variants with copy instead; this builder hook is hidden from Kotlin and
   * throws AssertionError if reached.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderPushNotificationPreferencesResponse) return false
    // Unknown bytes count toward equality, so two responses with equal preferences and errors
    // still differ if only one kept extra bytes from decoding.
    if (unknownFields != other.unknownFields) return false
    if (order_push_notification_preferences != other.order_push_notification_preferences) return false
    if (errors != other.errors) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a combination that
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_push_notification_preferences?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present fields are printed, so an empty response prints as
    // GetOrderPushNotificationPreferencesResponse{}.
    order_push_notification_preferences?.let { result += """order_push_notification_preferences=$it""" }
    if (errors.isNotEmpty()) result += """errors=$errors"""
    return result.joinToString(prefix = "GetOrderPushNotificationPreferencesResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(errors = emptyList()) keeps the
   * preferences and unknown bytes and replaces only the list.
   */
  fun copy(
    order_push_notification_preferences: OrderPushNotificationPreferences? = this.order_push_notification_preferences,
    errors: List<Error> = this.errors,
    unknownFields: ByteString = this.unknownFields
  ): GetOrderPushNotificationPreferencesResponse = GetOrderPushNotificationPreferencesResponse(order_push_notification_preferences, errors, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetOrderPushNotificationPreferencesResponse> = object : ProtoAdapter<GetOrderPushNotificationPreferencesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetOrderPushNotificationPreferencesResponse::class,
      "type.googleapis.com/squareup.orders.notifier.service.GetOrderPushNotificationPreferencesResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetOrderPushNotificationPreferencesResponse): Int {
        // This sum has to match exactly what encode writes: the unknown bytes plus both tagged
        // fields.
        var size = value.unknownFields.size
        size += OrderPushNotificationPreferences.ADAPTER.encodedSizeWithTag(1, value.order_push_notification_preferences)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOrderPushNotificationPreferencesResponse) {
        OrderPushNotificationPreferences.ADAPTER.encodeWithTag(writer, 1, value.order_push_notification_preferences)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors)
        // Unknown bytes are written after the known fields, so re-encoding a decoded response can
        // place fields in a different order than the input had.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetOrderPushNotificationPreferencesResponse {
        var order_push_notification_preferences: OrderPushNotificationPreferences? = null
        val errors = mutableListOf<Error>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the local, so the last occurrence wins, while each tag 2
            // appends one more Error.
            1 -> order_push_notification_preferences = OrderPushNotificationPreferences.ADAPTER.decode(reader)
            2 -> errors.add(Error.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderPushNotificationPreferencesResponse(
          order_push_notification_preferences = order_push_notification_preferences,
          errors = errors,
          unknownFields = unknownFields
        )
      }

      // Redaction runs the preferences and each Error through their own adapters and drops all
      // unknown bytes.
      override fun redact(value: GetOrderPushNotificationPreferencesResponse): GetOrderPushNotificationPreferencesResponse = value.copy(
        order_push_notification_preferences = value.order_push_notification_preferences?.let(OrderPushNotificationPreferences.ADAPTER::redact),
        errors = value.errors.redactElements(Error.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
