package com.squareup.payment.ledger

import com.squareup.protos.client.bills.Cart

/** What the transaction ledger records, for those who follow it as it happens. */
sealed class TransactionLedgerEvent {
  /** The cart of a complete-bill request that was just logged. */
  data class CompleteBillCart(val cart: Cart) : TransactionLedgerEvent()
}
