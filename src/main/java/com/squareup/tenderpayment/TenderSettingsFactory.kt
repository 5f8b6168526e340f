package com.squareup.tenderpayment

import com.squareup.api.ApiTenderType
import com.squareup.api.ApiTransactionState
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.payment.Transaction
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.client.devicesettings.TenderSettings.Tender
import javax.inject.Inject

/**
 * The tenders the current sale may be paid with: those of the seller's payment types settings, or,
 * for a point of sale API request, those of the settings that the request asks for.
 */
class TenderSettingsFactory @Inject constructor(
  private val apiTransactionState: ApiTransactionState,
  private val tenderSettingsManager: TenderSettingsManager,
  private val customerManagementSettings: CustomerManagementSettings,
  private val invoiceTenderSetting: InvoiceTenderSetting,
  private val transaction: Transaction
) {
  fun createTenders(): TenderSettings {
    val isCardOnFileEnabled = customerManagementSettings.isCardOnFileEnabled
    val canUseInvoiceAsTender = invoiceTenderSetting.canUseInvoiceAsTender()
    return if (apiTransactionState.isApiTransactionRequest) {
      tenderSettingsManager.createFromPosApiTenders(
        apiTransactionState.tenderTypes().flatMap { it.tenders() }.distinct(),
        isCardOnFileEnabled,
        canUseInvoiceAsTender
      )
    } else {
      tenderSettingsManager.getTenderSettings(isCardOnFileEnabled, canUseInvoiceAsTender)
    }
  }

  /** The settings' tenders that an API request's tender type allows. */
  private fun ApiTenderType.tenders(): List<Tender> = when (this) {
    ApiTenderType.CARD_ON_FILE -> listOf(TenderSettingsManager.CARD_ON_FILE)
    ApiTenderType.CASH -> listOf(TenderSettingsManager.CASH)
    ApiTenderType.OTHER -> listOf(
      TenderSettingsManager.CHECK,
      TenderSettingsManager.OTHER,
      TenderSettingsManager.OTHER_GIFT_CARD,
      TenderSettingsManager.THIRD_PARTY_CARD
    )
    ApiTenderType.KEYED_IN_CARD, ApiTenderType.POS_API_CARD_PRESENT ->
      listOf(TenderSettingsManager.CARD)
  }
}
