/*
 * Tracks how many tenders are configured by summing the primary and secondary tender lists. One
 * instance per activity scope seeds a behavior relay from the saved tender settings, so new
 * subscribers to tenderCount immediately get the latest count. Each call to updateTenderCount then
 * pushes a count computed from the settings update it is given.
 */
package com.squareup.ui.settings.paymenttypes

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.tenderpayment.InvoiceTenderSetting
import com.squareup.tenderpayment.TenderSettingsManager
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class TenderCountUpdates @Inject constructor(
  private val tenderSettingsManager: TenderSettingsManager,
  private val customerManagementSettings: CustomerManagementSettings,
  private val invoiceTenderSetting: InvoiceTenderSetting
) {

  /**
   * Seeded during construction, before any update arrives, so the count is correct from the start.
   * For example, 2 primary and 3 secondary saved tenders seed a count of 5.
   */
  private val tenderUpdateRelay = BehaviorRelay.createDefault<TenderCount>(
    TenderCount(
      getTenderCount()
    )
  )

  fun tenderCount(): Observable<TenderCount> = tenderUpdateRelay

  fun updateTenderCount(settingsUpdate: TenderSettingsManager.TenderSettingsUpdate) {
    val countPossibleTenders =
      settingsUpdate.settings.primary_tender.size + settingsUpdate.settings.secondary_tender.size
    tenderUpdateRelay.accept(TenderCount(countPossibleTenders))
  }

  private fun getTenderCount(): Int {
    val savedSettings =
      tenderSettingsManager.getTenderSettings(
        customerManagementSettings.isCardOnFileEnabled,
        invoiceTenderSetting.canUseInvoiceAsTender()
      )
    return savedSettings.primary_tender.size + savedSettings.secondary_tender.size
  }
}
