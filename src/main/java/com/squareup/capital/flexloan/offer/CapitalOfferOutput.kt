/*
 * Three outputs the offer flow reports upward: refresh data, go back, or nothing.
 */
package com.squareup.capital.flexloan.offer

sealed class CapitalOfferOutput {
  object RefreshData : CapitalOfferOutput()
  object GoBack : CapitalOfferOutput()
  object DoNothing : CapitalOfferOutput()
}
