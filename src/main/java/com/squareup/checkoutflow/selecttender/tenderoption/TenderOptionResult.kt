package com.squareup.checkoutflow.selecttender.tenderoption

/** How a tender option's workflow ended. */
sealed class TenderOptionResult {
  /** Backed out of the option; the tender selection shows again. */
  object Canceled : TenderOptionResult()

  /** The option handed the payment on itself (to the payment result handler); nothing is left to do. */
  object DoNothing : TenderOptionResult()

  /** The option collected its tender. */
  object Success : TenderOptionResult()
}
