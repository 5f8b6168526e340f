package com.squareup.tmn

/** What an e-money (TMN) transaction on the reader does. */
enum class TmnTransactionType {
  /** Charges the card. */
  Payment,

  /** Gives money back to the card. */
  Refund,

  /** Reads the card's balance, moving no money. */
  CheckBalance,

  /** A test payment against the server, moving no money. */
  OnlineTest,

  /** Learns the result of the last payment, whose outcome is unknown ("miryo"). */
  Miryo
}
