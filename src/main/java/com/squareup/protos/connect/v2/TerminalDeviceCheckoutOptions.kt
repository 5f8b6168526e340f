/*
 * Keeps nine optional checkout settings, each null by default, in an immutable Wire protobuf
 * message. There is no Builder, so callers create instances with the constructor and named
 * arguments. The reflective ADAPTER encodes and decodes them by their @WireField tags. equals and
 * hashCode cover the same nine fields plus the unknown bytes.
 */
package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** What the device that takes a checkout shows and asks. */
class TerminalDeviceCheckoutOptions(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val device_id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val display_digital_receipt: Boolean? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val print_receipt: Boolean? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val skip_receipt_screen: Boolean? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val collect_signature: Boolean? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.protos.connect.v2.TipSettings#ADAPTER")
  @JvmField
  val tip_settings: TipSettings? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.protos.connect.v2.LoyaltySettings#ADAPTER")
  @JvmField
  val loyalty_settings: LoyaltySettings? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val allow_split_payment: Boolean? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val show_itemized_cart: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalDeviceCheckoutOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and typed Nothing because this message has no Builder; a call from Java
   * throws AssertionError.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * A Boolean left null and one set to false compare unequal, so an unset option stays distinct
   * from an explicit false.
   */
  override fun equals(other: Any?): Boolean =
    other is TerminalDeviceCheckoutOptions && unknownFields == other.unknownFields &&
      device_id == other.device_id &&
      display_digital_receipt == other.display_digital_receipt &&
      print_receipt == other.print_receipt &&
      skip_receipt_screen == other.skip_receipt_screen &&
      collect_signature == other.collect_signature &&
      tip_settings == other.tip_settings &&
      loyalty_settings == other.loyalty_settings &&
      allow_split_payment == other.allow_split_payment &&
      show_itemized_cart == other.show_itemized_cart

  /**
   * Builds a fresh list of the values equals compares, in the same order, so equal messages hash
   * alike. Nothing is cached, so every call allocates the list again.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields, device_id, display_digital_receipt, print_receipt, skip_receipt_screen, collect_signature, tip_settings, loyalty_settings, allow_split_payment, show_itemized_cart).hashCode()

  companion object {
    // Built by reflection over the @WireField annotations, so the tag numbers there fix the wire
    // format. Changing one breaks reading bytes written before the change.
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalDeviceCheckoutOptions> = ProtoAdapter.newMessageAdapter(TerminalDeviceCheckoutOptions::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
