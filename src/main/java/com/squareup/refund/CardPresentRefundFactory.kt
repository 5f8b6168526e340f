package com.squareup.refund

import mortar.MortarScope

/** Creates the [CardPresentRefund] for a given scope.  */
interface CardPresentRefundFactory {
  /**
   * Each call builds the refund for the scope it is given.
   */
  fun cardPresentRefund(scope: MortarScope): CardPresentRefund
}
