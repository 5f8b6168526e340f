package com.squareup.cardreaders

/** Where a reader's connection is, as its [CardreaderConnector] reports it. */
sealed class CardreaderConnectionStatus {
  /**
   * Connected, with the comms versions the reader gave (empty where it gives none) and the
   * factory of its transport backend.
   */
  class Connected(
    val commsVersion: ByteArray,
    val backendFactory: BackendFactory
  ) : CardreaderConnectionStatus() {
    override fun toString(): String =
      "Connected(commsVersion=${commsVersion.contentToString()}, backendFactory=$backendFactory)"
  }

  sealed class Disconnected : CardreaderConnectionStatus() {
    /** Not connected and not trying, after [error] when the connection failed. */
    data class Idle(val error: CardreaderConnectionError? = null) : Disconnected()

    /** Looking for the reader. */
    class Searching : Disconnected() {
      override fun equals(other: Any?): Boolean = other is Searching
      override fun hashCode(): Int = javaClass.hashCode()
      override fun toString(): String = "Searching"
    }

    /** The reader was found and is being connected. */
    class Connecting : Disconnected() {
      override fun equals(other: Any?): Boolean = other is Connecting
      override fun hashCode(): Int = javaClass.hashCode()
      override fun toString(): String = "Connecting"
    }
  }

  companion object {
    /** The comms versions of a reader that gives none. */
    @JvmField val EMPTY_COMMS_VERSION = ByteArray(0)
  }
}
