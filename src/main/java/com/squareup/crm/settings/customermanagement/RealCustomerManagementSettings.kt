package com.squareup.crm.settings.customermanagement

import com.squareup.IsReaderSdkApp
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.ApiTransactionState
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CARD_ON_FILE_DIP_POST_PAYMENT
import com.squareup.settings.server.Features.Feature.USE_CARD_ON_FILE
import com.squareup.util.Device
import javax.inject.Inject

/**
 * The customer-management settings read from their four stored settings, each one only counting
 * when the settings it depends on are on: customers must be supported for this transaction, and
 * saving a card after the sale needs saving cards on profiles, which needs card on file.
 */
@ContributesBinding(LoggedInScope::class)
internal class RealCustomerManagementSettings @Inject constructor(
  private val apiTransactionState: ApiTransactionState,
  private val device: Device,
  private val features: Features,
  private val beforeCheckoutEnabled: CustomerManagementBeforeCheckoutSetting,
  private val afterCheckoutEnabled: CustomerManagementAfterCheckoutSetting,
  private val saveCardEnabled: CustomerManagementUseCardOnFileSetting,
  private val saveCardPostTransactionEnabled: CustomerManagementSaveCardPostTransactionSetting,
  @IsReaderSdkApp private val isReaderSdk: Boolean
) : CustomerManagementSettings {

  /** Not in Reader SDK apps, nor for API transactions of versions without customers. */
  override fun isAllowed(): Boolean = !isReaderSdk && apiTransactionState.customersSupported()

  override fun shouldDisplaySettingSectionOn(): Boolean =
    isBeforeCheckoutEnabled() || isAfterCheckoutEnabled() || isSaveCardEnabled()

  override fun isBeforeCheckoutEnabled(): Boolean = isAllowed() && beforeCheckoutEnabled.value

  override fun setBeforeCheckoutEnabled(enabled: Boolean) {
    beforeCheckoutEnabled.value = enabled
  }

  override fun isAfterCheckoutEnabled(): Boolean = isAllowed() && afterCheckoutEnabled.value

  override fun setAfterCheckoutEnabled(enabled: Boolean) {
    afterCheckoutEnabled.value = enabled
  }

  override fun isCardOnFileFeatureEnabled(): Boolean = features.isEnabled(USE_CARD_ON_FILE)

  override fun isSaveCardEnabled(): Boolean = isCardOnFileFeatureEnabled() && saveCardEnabled.value

  override fun setSaveCardEnabled(enabled: Boolean) {
    saveCardEnabled.value = enabled
  }

  override fun isSaveCardPostTransactionEnabled(): Boolean =
    isSaveCardEnabled() && saveCardPostTransactionEnabled.value

  override fun setSaveCardPostTransactionEnabled(enabled: Boolean) {
    saveCardPostTransactionEnabled.value = enabled
  }

  /**
   * In a Reader SDK app the app asks for cards to be saved, so only the feature counts; otherwise
   * the seller must have chosen to save cards on profiles.
   */
  override fun isCardOnFileEnabled(): Boolean =
    if (isReaderSdk) isCardOnFileFeatureEnabled() else isSaveCardEnabled()

  /** A customer is attached to the sale when details are taken before or after checkout. */
  override fun isAddCustomerToSaleEnabled(): Boolean =
    isBeforeCheckoutEnabled() || isAfterCheckoutEnabled()

  /** A swiped card can always be saved after the sale; a dipped one only with its feature on. */
  override fun showCardButtonEnabledForTenderType(
    hasMagStripeTender: Boolean,
    hasEmvTender: Boolean
  ): Boolean =
    isSaveCardPostTransactionEnabled() &&
        (hasMagStripeTender || (hasEmvTender && features.isEnabled(CARD_ON_FILE_DIP_POST_PAYMENT)))
}
