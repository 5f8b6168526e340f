package com.squareup.capital.flexloan

/**
 * Format Flex Loan offer details
 */
interface CapitalFlexLoanOfferFormatter {
  /**
   * Returns the offer's limit formatted as display text.
   */
  fun offerLimit(offer: CapitalFlexLoanStatus.Offer): String
}
