package com.squareup.balance.core.merchant

/** What the balance screens need to know of the merchant. */
interface SquareCheckingMerchantDetails {
  /** Whether the merchant is in Canada, where the card and its wording differ. */
  val isCanadaMerchant: Boolean
}
