/*
 * Holds a protobuf message with one optional boolean at tag 1, written in Wire's Kotlin style:
 * instances are made by the constructor or by copy(), not by a builder. The boolean has three
 * states, with null meaning absent. The companion adapter encodes the field and any kept unknown
 * bytes, decodes by walking the tags, and redacts by dropping the unknown bytes only.
 */
package com.squareup.protos.orders.notifier.pushnotification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

class OrderPushNotificationPreferences(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val enable_new_order_push: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderPushNotificationPreferences, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kotlin callers cannot see this method, and calling it from Java throws AssertionError, because
   * the builder type is Nothing.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderPushNotificationPreferences) return false
    if (unknownFields != other.unknownFields) return false
    // null, true and false are three distinct values here, so an unset flag does not equal false.
    if (enable_new_order_push != other.enable_new_order_push) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the inherited cached hash as not yet computed; an absent flag adds 0, so the hash
    // is then 37 times the unknown fields' hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enable_new_order_push?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An unset flag is left out, so a message with nothing set prints
    // "OrderPushNotificationPreferences{}".
    enable_new_order_push?.let { result += """enable_new_order_push=$it""" }
    return result.joinToString(prefix = "OrderPushNotificationPreferences{", separator = ", ", postfix = "}")
  }

  fun copy(
    enable_new_order_push: Boolean? = this.enable_new_order_push,
    unknownFields: ByteString = this.unknownFields
  ): OrderPushNotificationPreferences = OrderPushNotificationPreferences(enable_new_order_push, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderPushNotificationPreferences> = object : ProtoAdapter<OrderPushNotificationPreferences>(
      FieldEncoding.LENGTH_DELIMITED,
      OrderPushNotificationPreferences::class,
      "type.googleapis.com/squareup.orders.notifier.pushnotification.OrderPushNotificationPreferences",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OrderPushNotificationPreferences): Int {
        var size = value.unknownFields.size
        // For a null value Wire's encodedSizeWithTag counts nothing, so an absent flag adds no
        // bytes to the size.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_new_order_push)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderPushNotificationPreferences) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_new_order_push)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OrderPushNotificationPreferences {
        var enable_new_order_push: Boolean? = null
        // forEachTag runs the block for each tag until the message ends and returns the
        // unknown-field bytes gathered by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> enable_new_order_push = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderPushNotificationPreferences(
          enable_new_order_push = enable_new_order_push,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the flag as it is and only clears the unknown bytes.
      override fun redact(value: OrderPushNotificationPreferences): OrderPushNotificationPreferences = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
