package com.squareup.checkoutflow.customercheckout

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory

/** Makes the buyer checkout tender option; [tenderOptionKey] names it among the others. */
interface BuyerCheckoutTenderOptionFactory : TenderOptionFactory {
  override val tenderOptionKey: TenderOption.TenderOptionKey
}
