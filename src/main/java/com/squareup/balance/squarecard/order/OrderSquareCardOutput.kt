/*
 * Results the card-ordering flow can emit: going back, ordering failed, ordering succeeded, or the
 * owner name missing.
 */
package com.squareup.balance.squarecard.order

sealed class OrderSquareCardOutput {
  object BackFromOrderSquareCard : OrderSquareCardOutput()
  object CardOrderingFailed : OrderSquareCardOutput()
  object CardOrderedSuccessfully : OrderSquareCardOutput()
  object MissingOwnerName : OrderSquareCardOutput()
}
