package com.squareup.cardreaders

/**
 * Which reader a connection is made to, by the way the app reaches it.
 */
sealed class CardreaderIdentifier {
  /** The name shown for the reader. */
  abstract val name: String

  /**
   * A Bluetooth LE reader, known by its MAC address. [isDiscovered] is true when the reader was
   * just found by a scan rather than remembered from an earlier pairing; it is not part of the
   * reader's identity, so a discovered reader equals the saved one with the same address and name.
   */
  class BleCardreaderIdentifier @JvmOverloads constructor(
    val address: String,
    override val name: String,
    val isDiscovered: Boolean = false
  ) : CardreaderIdentifier() {
    override fun equals(other: Any?): Boolean =
      other is BleCardreaderIdentifier && address == other.address && name == other.name

    override fun hashCode(): Int = 31 * address.hashCode() + name.hashCode()

    override fun toString(): String =
      "BleCardreaderIdentifier(address=$address, name=$name, isDiscovered=$isDiscovered)"

    fun copy(
      address: String = this.address,
      name: String = this.name,
      isDiscovered: Boolean = this.isDiscovered
    ): BleCardreaderIdentifier = BleCardreaderIdentifier(address, name, isDiscovered)
  }

  /** A reader plugged into the headset jack. */
  data class AudioCardreaderIdentifier(override val name: String) : CardreaderIdentifier()

  /** The reader built into the device the app runs on. */
  data class InternalCardreaderIdentifier(override val name: String) : CardreaderIdentifier()

  /** A reader that another device drives on the app's behalf. */
  data class RemoteCardreaderIdentifier(override val name: String) : CardreaderIdentifier()

  /** The phone's own contactless reader. */
  data class EmbeddedCardreaderIdentifier(override val name: String) : CardreaderIdentifier()
}
