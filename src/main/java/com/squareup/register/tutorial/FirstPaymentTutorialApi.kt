package com.squareup.register.tutorial

import com.squareup.ui.main.HistoryFactory

/**
 * Provides services for first payment tutorial.
 */
interface FirstPaymentTutorialApi {

  /**
   * Starts the First Payment Tutorial from a deep link, if it applies.
   */
  fun maybeStartFirstPaymentTutorialForDeepLink(): HistoryFactory

  /**
   * Starts the First Payment Tutorial.
   */
  fun forceStartFirstPaymentTutorial()
}
