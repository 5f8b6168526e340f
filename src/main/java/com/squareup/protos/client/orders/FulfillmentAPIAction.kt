/*
 * Wraps an optional action type whose enum maps the wire numbers 0 and 1 to constants. It
 * serializes through an adapter obtained from ProtoAdapter.newMessageAdapter, not through
 * hand-written encode and decode. There is no usable builder, so instances come from the
 * constructor.
 */
package com.squareup.protos.client.orders

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A change a seller can make to a fulfillment through the fulfillment API. The project's own message (the relocated proto copy has none): its tags and the enum's
 * values are the project's.
 */
class FulfillmentAPIAction(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.orders.FulfillmentAPIAction${'$'}Type#ADAPTER")
  @JvmField
  val type: Type? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FulfillmentAPIAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers and throws if reached, since the builder type is Nothing.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is FulfillmentAPIAction && unknownFields() == other.unknownFields() && type == other.type

  /**
   * Recomputed on every call with the List hash rule. For example, an unknown-fields hash of 5 and
   * a null type give 31 * (31 + 5) + 0 = 1116.
   */
  override fun hashCode(): Int = listOf(unknownFields(), type).hashCode()

  enum class Type(override val value: Int) : WireEnum {
    UNKNOWN(0),
    UPDATE_ORDER_RECIPIENT(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(Type::class, Syntax.PROTO_2, UNKNOWN) {
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = values().firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FulfillmentAPIAction> = ProtoAdapter.newMessageAdapter(FulfillmentAPIAction::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
