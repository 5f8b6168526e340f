package com.squareup.checkoutflow.selecttender.tenderoption

/** The tender options of the payment flow, by key. */
interface TenderOptionMap {
  fun getTenderOption(tenderOptionKey: TenderOption.TenderOptionKey): UpdatedTenderOption
}
