/*
 * Declares the invoices applet as a history-building home screen. Subclasses handle navigation
 * after invoice payment, cancellation and exit confirmation, while this class supplies the intent
 * screen extra and a static visibility rule.
 */
package com.squareup.invoicesappletapi

import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.History

abstract class InvoicesApplet(container: Lazy<PosContainer>) : HistoryFactoryApplet(container), Home {
  abstract fun createInvoiceHistoryToSingleInvoiceDetail(
    home: Home,
    currentHistory: History?
  ): History

  abstract fun returnAfterInvoicePayment()
  abstract fun returnAfterInvoicePaymentCanceled()
  abstract fun returnAfterExitInvoiceConfirmation()

  abstract fun showFullInvoiceDetailFromReadOnly()

  override fun getIntentScreenExtra(): String = INTENT_SCREEN_EXTRA

  companion object {
    const val INTENT_SCREEN_EXTRA = "INVOICES"

    @JvmStatic
    fun shouldShowApplet(
      isInvoicesAppletVisibleForEmployee: Boolean,
      addOnsFeatureEnabled: Boolean,
      invoicesAddOnFeatureEnabled: Boolean,
      invoicesAddOnIsInstalledAndAvailable: Boolean,
      isUnsupportedCountryBetaMerchant: Boolean
    ): Boolean {
      // Employee visibility and the unsupported-country beta flag are checked first, and either
      // one can hide the applet. Only when both add-on flags are on does the result depend on
      // whether the add-on is installed and available. For example, (true, true, true, false,
      // false) gives false, while (true, false, true, false, false) gives true.
      if (!isInvoicesAppletVisibleForEmployee) return false
      if (isUnsupportedCountryBetaMerchant) return false
      return if (addOnsFeatureEnabled && invoicesAddOnFeatureEnabled) {
        invoicesAddOnIsInstalledAndAvailable
      } else true
    }
  }
}
