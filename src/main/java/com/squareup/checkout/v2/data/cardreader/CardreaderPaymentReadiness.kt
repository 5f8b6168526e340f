package com.squareup.checkout.v2.data.cardreader

import com.squareup.checkout.v2.data.cardreader.model.CardreaderPaymentBlocker

import kotlinx.coroutines.flow.Flow

import mortar.Scoped

/**
 * Emits blockers related to card readers that prevent a card payment.
 */
interface CardreaderPaymentReadiness : Scoped {

  /**
   * Blockers that prevent firing a card payment.
   */
  val paymentBlockers: Flow<CardreaderPaymentBlocker>
}
