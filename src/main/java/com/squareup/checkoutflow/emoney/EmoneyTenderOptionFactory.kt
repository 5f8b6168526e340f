package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption

/** Supplies the e-money row of the tender list and the key it is listed under. */
interface EmoneyTenderOptionFactory {
  val tenderOption: UpdatedTenderOption

  val tenderOptionKey: TenderOption.TenderOptionKey
}
