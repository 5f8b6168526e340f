package com.squareup.tenderpayment.invoices

import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.InvoiceTenderSetting
import javax.inject.Inject

/** An invoice is offered as a tender when the account may use mobile invoices. */
class InvoiceTenderSettingResolver @Inject constructor(
  private val settings: AccountStatusSettings
) : InvoiceTenderSetting {
  override fun canUseInvoiceAsTender(): Boolean =
    settings.merchantLocationSettings.canUseMobileInvoices()
}
