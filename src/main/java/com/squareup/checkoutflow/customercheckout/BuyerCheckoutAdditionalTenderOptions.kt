package com.squareup.checkoutflow.customercheckout

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption

/** The tender options buyer checkout adds to the tender selection screen, if any. */
interface BuyerCheckoutAdditionalTenderOptions {
  val additionalTenderOptions: List<TenderOption>
}
