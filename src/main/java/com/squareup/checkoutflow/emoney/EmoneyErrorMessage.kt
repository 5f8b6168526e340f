package com.squareup.checkoutflow.emoney

import com.squareup.protos.common.Money

/** Why an e-money transaction stopped, as the payment processing screen shows it. */
sealed class EmoneyErrorMessage {
  /** A message the reader sent. */
  sealed class ReaderMessage : EmoneyErrorMessage() {
    object GenericError : ReaderMessage()

    object RetapWaiting : ReaderMessage()

    object PollingTimeout : ReaderMessage()
  }

  /** The server's own text, shown as it came. */
  data class ServerMessage(val genericMessage: String) : EmoneyErrorMessage()

  object GenericMessage : EmoneyErrorMessage()

  object GenericNetworkErrorMessage : EmoneyErrorMessage()

  /** The card's balance after a failure; fromMiryo when it came from resolving an unsure payment. */
  data class CurrentBalanceMessage(
    val balance: Money,
    val fromMiryo: Boolean
  ) : EmoneyErrorMessage()
}
