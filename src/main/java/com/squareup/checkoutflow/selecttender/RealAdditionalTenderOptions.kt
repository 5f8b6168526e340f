package com.squareup.checkoutflow.selecttender

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.buyerterminalcheckoutoption.BuyerTerminalTenderOptions
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutAdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.tenderoption.AdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

/**
 * The buyer checkout options first, then the buyer terminal's. Both are read on every access, so
 * the lists follow their current settings.
 */
@ContributesBinding(ActivityScope::class)
class RealAdditionalTenderOptions @Inject constructor(
  private val buyerCheckoutAdditionalTenderOptions: BuyerCheckoutAdditionalTenderOptions,
  private val buyerTerminalTenderOptions: BuyerTerminalTenderOptions
) : AdditionalTenderOptions {
  override val additionalTenderOptions: List<TenderOption>
    get() = buyerCheckoutAdditionalTenderOptions.additionalTenderOptions +
      buyerTerminalTenderOptions.tenderOptions
}
