package com.squareup.register.tutorial

import com.squareup.tutorialv2.Tutorial

/**
 * The first payment tutorial with a card as the payment method.
 */
interface FirstCardPaymentTutorialV2 : Tutorial {

  /**
   * Stops the tutorial immediately.
   */
  fun stopImmediately()
}
