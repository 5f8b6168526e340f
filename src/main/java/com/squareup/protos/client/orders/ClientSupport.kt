/*
 * Lists what a client can handle as four repeated enum fields, for groups, features, order actions
 * and fulfillment API actions, each defaulting to an empty list. The companion ADAPTER is written
 * by hand: encode and encodedSize walk the four lists in tag order and then the unknown fields,
 * and decode collects each tag occurrence into a mutable list before building the message. Enum
 * numbers no constant knows are moved into the unknown fields rather than dropped, so re-encoding
 * still carries them. Builder and newBuilder let callers copy a message and replace single lists.
 */
package com.squareup.protos.client.orders

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * What the client can show and do, sent with each orders request so the server leaves out orders
 * and actions the client cannot handle. The project's own message: its tags and the enum's values
 * are the project's.
 */
class ClientSupport(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.orders.OrderGroup#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val supported_groups: List<OrderGroup> = emptyList(),
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.orders.ClientSupport${'$'}Feature#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val supported_features: List<Feature> = emptyList(),
  @field:WireField(tag = 3, adapter = "com.squareup.protos.client.orders.Action${'$'}Type#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val supported_actions: List<Action.Type> = emptyList(),
  @field:WireField(tag = 4, adapter = "com.squareup.protos.client.orders.FulfillmentAPIAction${'$'}Type#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val supported_fulfillment_api_actions: List<FulfillmentAPIAction.Type> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientSupport, ClientSupport.Builder>(ADAPTER, unknownFields) {
  /**
   * newBuilder hands the message's own list references to the builder, while the builder's setters
   * store a toList copy of their argument.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.supported_groups = supported_groups
    builder.supported_features = supported_features
    builder.supported_actions = supported_actions
    builder.supported_fulfillment_api_actions = supported_fulfillment_api_actions
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientSupport) return false
    return unknownFields == other.unknownFields &&
      supported_groups == other.supported_groups &&
      supported_features == other.supported_features &&
      supported_actions == other.supported_actions &&
      supported_fulfillment_api_actions == other.supported_fulfillment_api_actions
  }

  /**
   * Lists hash by content and element order, so two messages with equal lists in the same order
   * get the same hash; the result is cached with 0 meaning not computed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + supported_groups.hashCode()
      result = result * 37 + supported_features.hashCode()
      result = result * 37 + supported_actions.hashCode()
      result = result * 37 + supported_fulfillment_api_actions.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<ClientSupport, Builder>() {
    @JvmField var supported_groups: List<OrderGroup> = emptyList()
    @JvmField var supported_features: List<Feature> = emptyList()
    @JvmField var supported_actions: List<Action.Type> = emptyList()
    @JvmField var supported_fulfillment_api_actions: List<FulfillmentAPIAction.Type> = emptyList()

    fun supported_groups(supported_groups: List<OrderGroup>): Builder {
      // toList takes a snapshot, so later changes to the caller's list do not reach a message
      // built from this builder.
      this.supported_groups = supported_groups.toList()
      return this
    }

    fun supported_features(supported_features: List<Feature>): Builder {
      this.supported_features = supported_features.toList()
      return this
    }

    fun supported_actions(supported_actions: List<Action.Type>): Builder {
      this.supported_actions = supported_actions.toList()
      return this
    }

    fun supported_fulfillment_api_actions(supported_fulfillment_api_actions: List<FulfillmentAPIAction.Type>): Builder {
      this.supported_fulfillment_api_actions = supported_fulfillment_api_actions.toList()
      return this
    }

    /**
     * build passes the builder's current lists straight into the constructor along with the
     * collected unknown fields.
     */
    override fun build(): ClientSupport = ClientSupport(
      supported_groups, supported_features, supported_actions, supported_fulfillment_api_actions,
      buildUnknownFields()
    )
  }

  /** A kind of order, or a way of showing orders, that the client can handle. */
  enum class Feature(override val value: Int) : WireEnum {
    /**
     * UNKNOWN(0) is also the identity value given to the enum adapter below.
     */
    UNKNOWN(0),
    CAVIAR_PICKUP(1),
    CAVIAR_MANAGED_DELIVERY(2),
    SQUARE_PICKUP(3),
    WEEBLY_DELIVERY(4),
    WEEBLY_DIGITAL(5),
    WEEBLY_PICKUP(6),
    WEEBLY_SHIPMENT(7),
    WEEBLY_OPEN_TAB(8),
    AUTHENTICATED_ORDERS(9),
    MULTIPLE_ACTIVE_FULFILLMENTS(10),
    UNPAID_ORDERS(11),
    KDS_USER(12),
    FRACTIONAL_QUANTITIES(13);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Feature> = object : EnumAdapter<Feature>(Feature::class, Syntax.PROTO_2, UNKNOWN) {
        override fun fromValue(value: Int): Feature? = Feature.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Feature? = values().firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientSupport> = object : ProtoAdapter<ClientSupport>(
      FieldEncoding.LENGTH_DELIMITED, ClientSupport::class, "type.googleapis.com/squareup.client.orders.ClientSupport", Syntax.PROTO_2
    ) {
      // Each list is encoded with asRepeated, which writes every element under its own tag rather
      // than in a packed block; an empty list adds 0 bytes.
      override fun encodedSize(value: ClientSupport): Int =
        OrderGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.supported_groups) +
        Feature.ADAPTER.asRepeated().encodedSizeWithTag(2, value.supported_features) +
        Action.Type.ADAPTER.asRepeated().encodedSizeWithTag(3, value.supported_actions) +
        FulfillmentAPIAction.Type.ADAPTER.asRepeated().encodedSizeWithTag(4, value.supported_fulfillment_api_actions) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ClientSupport) {
        OrderGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.supported_groups)
        Feature.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.supported_features)
        Action.Type.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.supported_actions)
        FulfillmentAPIAction.Type.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.supported_fulfillment_api_actions)
        // Unknown fields, including enum numbers saved by decode, are appended after the four
        // lists.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientSupport {
        val supported_groups = mutableListOf<OrderGroup>()
        val supported_features = mutableListOf<Feature>()
        val supported_actions = mutableListOf<Action.Type>()
        val supported_fulfillment_api_actions = mutableListOf<FulfillmentAPIAction.Type>()
        // forEachTag runs the block for every tag until the message ends and returns the unknown
        // fields gathered on the way.
        val unknownFields = reader.forEachTag { tag ->
          // Numbers no constant knows are kept as unknown fields, so encode writes them back.
          try {
            when (tag) {
              1 -> supported_groups.add(OrderGroup.ADAPTER.decode(reader))
              2 -> supported_features.add(Feature.ADAPTER.decode(reader))
              3 -> supported_actions.add(Action.Type.ADAPTER.decode(reader))
              4 -> supported_fulfillment_api_actions.add(FulfillmentAPIAction.Type.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // The rejected number is recorded as a varint under its own tag; for example, a
            // feature value of 99 under tag 2 is left out of supported_features but comes back out
            // as tag 2 on encode.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        return ClientSupport(
          supported_groups, supported_features, supported_actions, supported_fulfillment_api_actions,
          unknownFields
        )
      }

      // Redaction drops only unknown fields, which includes any enum numbers saved there; the four
      // lists are kept.
      override fun redact(value: ClientSupport): ClientSupport = value.newBuilder().clearUnknownFields().build()
    }
  }
}
