/*
 * Groups app release and version strings, an installation id and a list of ConnectedPeripheral
 * messages into one Wire message, with ADAPTER built by reflection from the @WireField
 * annotations. The repeated field at tag 4 goes through ConnectedPeripheral.ADAPTER one element
 * per entry, so list order is the order on the wire. newBuilder and build move the four fields and
 * unknown fields between message and Builder.
 */
package com.squareup.protos.common.payment

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The app and the devices connected to it when a payment was taken. The project's own message: its
 * fields' tags are the project's.
 */
class PeripheralMetadata(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val app_release: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val app_version: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val source_device_installation_id: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.common.payment.ConnectedPeripheral#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val connected_peripherals: List<ConnectedPeripheral> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PeripheralMetadata, PeripheralMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.app_release = app_release
    builder.app_version = app_version
    builder.source_device_installation_id = source_device_installation_id
    // The builder is handed the same list object the message holds, not a new one.
    builder.connected_peripherals = connected_peripherals
    builder.addUnknownFields(unknownFields())
  }

  /**
   * connected_peripherals compares element by element in order using ConnectedPeripheral.equals,
   * so the same devices in a different order are not equal.
   */
  override fun equals(other: Any?): Boolean =
    other is PeripheralMetadata && unknownFields() == other.unknownFields() &&
    app_release == other.app_release &&
    app_version == other.app_version &&
    source_device_installation_id == other.source_device_installation_id &&
    connected_peripherals == other.connected_peripherals

  override fun hashCode(): Int = listOf<Any?>(unknownFields(), app_release, app_version, source_device_installation_id, connected_peripherals).hashCode()

  class Builder : Message.Builder<PeripheralMetadata, Builder>() {
    @JvmField
    var app_release: String? = null

    @JvmField
    var app_version: String? = null

    @JvmField
    var source_device_installation_id: String? = null

    // Defaults to an empty list, so a message built without peripherals encodes no tag-4 entries.
    @JvmField
    var connected_peripherals: List<ConnectedPeripheral> = emptyList()

    fun app_release(app_release: String?): Builder = apply { this.app_release = app_release }

    fun app_version(app_version: String?): Builder = apply { this.app_version = app_version }

    fun source_device_installation_id(source_device_installation_id: String?): Builder = apply { this.source_device_installation_id = source_device_installation_id }

    fun connected_peripherals(connected_peripherals: List<ConnectedPeripheral>): Builder = apply { this.connected_peripherals = connected_peripherals }

    // Arguments follow the constructor's order, and the list passes through as given.
    override fun build(): PeripheralMetadata = PeripheralMetadata(app_release, app_version, source_device_installation_id, connected_peripherals, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PeripheralMetadata> = ProtoAdapter.newMessageAdapter(PeripheralMetadata::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
