/*
 * Offers the buyer checkout tender option key as an extra tender option, but only while the
 * select-method setting is enabled; otherwise the list is empty.
 */
package com.squareup.checkoutflow.customercheckout

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.buyercheckout.SelectMethodBuyerCheckoutEnabled
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.dagger.ActivityScope
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealBuyerCheckoutAdditionalTenderOptions @Inject constructor(
  private val selectMethodBuyerCheckoutEnabled: SelectMethodBuyerCheckoutEnabled,
  private val factory: Lazy<BuyerCheckoutTenderOptionFactory>
) : BuyerCheckoutAdditionalTenderOptions {
  override val additionalTenderOptions: List<TenderOption>
    get() {
      // The setting is checked on each read, and the Lazy factory is only created when the setting
      // is enabled.
      return if (selectMethodBuyerCheckoutEnabled.isEnabled) {
        listOf(factory.get().tenderOptionKey)
      } else {
        emptyList()
      }
    }
}
