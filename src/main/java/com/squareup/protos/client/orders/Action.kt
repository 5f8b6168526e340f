package com.squareup.protos.client.orders

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * An action a seller can take on a fulfillment, as the orders service offers it. The project's own message (the relocated proto copy has none): its tags and the enum's
 * values are the project's.
 */
class Action(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.orders.Action${'$'}Type#ADAPTER")
  @JvmField
  val type: Type? = null,
  unknownFields: ByteString = ByteString.EMPTY,
  /** True when the action can be taken on some line items of the fulfillment only. */
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val can_apply_to_line_items: Boolean? = null
) : Message<Action, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is Action && unknownFields() == other.unknownFields() && type == other.type &&
      can_apply_to_line_items == other.can_apply_to_line_items

  override fun hashCode(): Int = listOf(unknownFields(), type, can_apply_to_line_items).hashCode()

  enum class Type(override val value: Int) : WireEnum {
    UNKNOWN(0),
    ACCEPT(1),
    CANCEL(2),
    COMPLETE(3),
    MARK_IN_PROGRESS(4),
    MARK_READY(5),
    MARK_PICKED_UP(6),
    MARK_SHIPPED(7),
    MARK_DELIVERED(8),
    BUY_SHIPPING_LABEL(9),
    CANCEL_WITH_AUTHORIZED_PAYMENT(10);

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
    val ADAPTER: ProtoAdapter<Action> = ProtoAdapter.newMessageAdapter(Action::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
