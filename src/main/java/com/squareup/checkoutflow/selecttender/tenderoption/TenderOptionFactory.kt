package com.squareup.checkoutflow.selecttender.tenderoption

/** Contributes one tender option to the payment method selection, under its key. */
interface TenderOptionFactory {
  val tenderOptionKey: TenderOption.TenderOptionKey
  val tenderOption: UpdatedTenderOption
}
