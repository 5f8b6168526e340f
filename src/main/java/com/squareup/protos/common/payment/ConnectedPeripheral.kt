/*
 * Describes one connected device as five optional fields and lets Wire encode and decode it by
 * reflection. ADAPTER comes from ProtoAdapter.newMessageAdapter, which reads the @WireField tags
 * and adapter names on the constructor properties and fills a Builder while decoding. newBuilder
 * and build copy the same five fields plus unknown fields in both directions, so a message and its
 * builder round-trip. ConnectionType maps each listed number to an enum constant through its own
 * EnumAdapter.
 */
package com.squareup.protos.common.payment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A device connected to the point of sale when a payment was taken: how it is connected, its kind,
 * maker, model and id. The project's own message: its fields' tags are the project's.
 */
class ConnectedPeripheral(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.common.payment.ConnectedPeripheral\$ConnectionType#ADAPTER")
  @JvmField
  val connection_type: ConnectionType? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val device_type: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val manufacturer_name: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val model_name: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val unique_identifier: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConnectedPeripheral, ConnectedPeripheral.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.connection_type = connection_type
    builder.device_type = device_type
    builder.manufacturer_name = manufacturer_name
    builder.model_name = model_name
    builder.unique_identifier = unique_identifier
    builder.addUnknownFields(unknownFields())
  }

  /**
   * Unknown fields count toward equality, so two peripherals with the same five values but
   * different retained bytes are not equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ConnectedPeripheral && unknownFields() == other.unknownFields() &&
    connection_type == other.connection_type &&
    device_type == other.device_type &&
    manufacturer_name == other.manufacturer_name &&
    model_name == other.model_name &&
    unique_identifier == other.unique_identifier

  /**
   * Computed fresh on each call rather than cached; null entries hash as 0 inside the list.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), connection_type, device_type, manufacturer_name, model_name, unique_identifier).hashCode()

  class Builder : Message.Builder<ConnectedPeripheral, Builder>() {
    @JvmField
    var connection_type: ConnectionType? = null

    @JvmField
    var device_type: String? = null

    @JvmField
    var manufacturer_name: String? = null

    @JvmField
    var model_name: String? = null

    @JvmField
    var unique_identifier: String? = null

    fun connection_type(connection_type: ConnectionType?): Builder = apply { this.connection_type = connection_type }

    fun device_type(device_type: String?): Builder = apply { this.device_type = device_type }

    fun manufacturer_name(manufacturer_name: String?): Builder = apply { this.manufacturer_name = manufacturer_name }

    fun model_name(model_name: String?): Builder = apply { this.model_name = model_name }

    fun unique_identifier(unique_identifier: String?): Builder = apply { this.unique_identifier = unique_identifier }

    // Arguments must follow the primary constructor's order: connection_type, device_type,
    // manufacturer_name, model_name, unique_identifier, then unknown fields.
    override fun build(): ConnectedPeripheral = ConnectedPeripheral(connection_type, device_type, manufacturer_name, model_name, unique_identifier, buildUnknownFields())
  }


  /** How the device is connected. The project's own values. */
  enum class ConnectionType(override val value: Int) : WireEnum {
    /**
     * UNKNOWN is also the identity value handed to the EnumAdapter below.
     */
    UNKNOWN(0),
    NETWORK(1),
    USB(2),
    BLUETOOTH(3),
    BLE(4),
    AUDIO(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ConnectionType> =
        object : EnumAdapter<ConnectionType>(ConnectionType::class, Syntax.PROTO_2, UNKNOWN) {
          // Delegates to the companion fromValue, so the adapter and Java callers share one
          // lookup.
          override fun fromValue(value: Int): ConnectionType? = ConnectionType.fromValue(value)
        }

      @JvmStatic
      fun fromValue(value: Int): ConnectionType? = values().firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectedPeripheral> = ProtoAdapter.newMessageAdapter(ConnectedPeripheral::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
