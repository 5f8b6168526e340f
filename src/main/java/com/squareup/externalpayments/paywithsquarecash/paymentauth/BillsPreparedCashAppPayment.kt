/*
 * Presents a Square Cash tender builder as a PreparedCashAppPayment. Every property reads straight
 * from the builder and setTip writes to it, so each side sees changes made through the other.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.payment.tender.SquareCashTender
import com.squareup.protos.common.Money
import com.squareup.util.Percentage

internal data class BillsPreparedCashAppPayment(
  val tender: SquareCashTender.Builder
) : PreparedCashAppPayment {
  override val amount: Money
    get() = tender.amount

  override val autoGratuityAmount: Money?
    get() = tender.autoGratuityAmount

  override val tipAmount: Money?
    get() = tender.tip

  override val cashTag: String?
    get() = tender.displayDetails.cashTag

  override fun setTip(
    money: Money,
    percentage: Percentage?
  ) {
    tender.setTip(money, percentage)
  }
}
