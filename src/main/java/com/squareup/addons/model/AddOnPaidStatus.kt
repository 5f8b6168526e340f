package com.squareup.addons.model

/** What an installed add-on's subscription costs the merchant. */
sealed class AddOnPaidStatus {
  /** Free, with nothing more to buy. */
  object Free : AddOnPaidStatus()

  /** Free now, with a paid plan to upgrade to. */
  object FreeCanUpgrade : AddOnPaidStatus()

  /** On a paid plan. */
  object Paid : AddOnPaidStatus()
}
