package com.squareup.ui.buyer.addcard

import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import javax.inject.Inject

/** Whether the buyer screens after a payment offer to save the card on file. */
class CustomersShowAddCardConfiguration @Inject constructor(
  private val customerManagementSettings: CustomerManagementSettings,
  private val offlineModeMonitor: OfflineModeMonitor
) {
  /**
   * Only for a card payment, with saving cards after a sale turned on, and while online (a card
   * can't be stored offline).
   */
  fun shouldShowAddCard(
    receipt: PaymentReceipt,
    payment: Payment
  ): Boolean =
    customerManagementSettings.isSaveCardPostTransactionEnabled &&
        receipt.isCard &&
        !offlineModeMonitor.isInOfflineMode
}
