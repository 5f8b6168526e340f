package com.squareup.tenderpayment

import com.squareup.Card

/**
 * Both readyToAuthorize and authorize take a Card. The start methods report how the tap was routed
 * through Result.
 */
interface CardSellerWorkflow {
  /** Possible results of a tap to either start a gift card or credit card payment. */
  enum class Result {
    DivertedToOnboarding,
    PayCardCnpDisabled,
    PayCardSwipeOnly,
    PayCreditCard,
    PayGiftCard
  }

  /**
   * Returns true if a card payment can currently be authorized with the given [Card].
   */
  fun readyToAuthorize(card: Card): Boolean

  /**
   * Authorizes a payment with the given [Card].
   */
  fun authorize(card: Card): TenderCompleter.CompleteTenderResult

  /**
   * Starts a card-not-present payment.
   */
  fun startCardNotPresent(): Result

  /**
   * Starts a gift card payment.
   */
  fun startGiftCard(): Result
}
