package com.squareup.sdk.reader2.payment

/** What the buyer handed over for a cash payment, and the change given back. */
data class CashDetails(
  val buyerSuppliedMoney: Money,
  val changeBackMoney: Money
) {
  class Builder(
    private val buyerSuppliedMoney: Money,
    private val changeBackMoney: Money
  ) {
    fun build(): CashDetails = CashDetails(buyerSuppliedMoney, changeBackMoney)
  }
}
