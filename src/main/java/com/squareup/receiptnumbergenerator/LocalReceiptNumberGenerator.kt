package com.squareup.receiptnumbergenerator

/** Hands out the receipt numbers that payments taken on this device print. */
interface LocalReceiptNumberGenerator {
  /** Returns the next receipt number; each number is handed out once. */
  fun consumeNextReceiptNumber(): String
}
