package com.squareup.buyerterminalcheckoutoption

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption

/** The tender options a buyer-facing terminal adds to checkout. */
interface BuyerTerminalTenderOptions {
  val tenderOptions: List<TenderOption>
}
