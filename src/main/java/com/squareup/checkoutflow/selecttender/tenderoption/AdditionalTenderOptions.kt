package com.squareup.checkoutflow.selecttender.tenderoption

/** Tender options put in front of the seller's primary tenders on the tender selection screen. */
interface AdditionalTenderOptions {
  val additionalTenderOptions: List<TenderOption>
}
