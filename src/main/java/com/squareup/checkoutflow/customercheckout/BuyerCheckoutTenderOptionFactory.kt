package com.squareup.checkoutflow.customercheckout

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption

/** Makes the buyer checkout tender option; [tenderOptionKey] names it among the others. */
interface BuyerCheckoutTenderOptionFactory {
  val tenderOptionKey: TenderOption.TenderOptionKey
}
