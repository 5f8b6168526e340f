package com.squareup.ui.buyer

import com.squareup.payment.BillPayment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.ui.crm.flow.CrmScope

/**
 * Once permission is granted, goes to the first post-transaction add-card screen
 * for the receipt's payment.
 */
internal class GoToFirstAddCardScreenWhen(
  private val receipt: PaymentReceipt,
  private val runner: BuyerScopeRunner
) : EmployeePermissionEnforcer.When() {
  override fun success() {
    val payment = receipt.payment
    val billPayment = payment as? BillPayment
    // The payment must implement HoldsCustomer or this cast throws; billPayment is null for other
    // payment types and is passed on as such.
    val newStack = CrmScope.firstPostTransactionAddCardScreen(
      runner.buyerPath, payment as HoldsCustomer, billPayment
    )
    runner.goTo(newStack)
  }
}
