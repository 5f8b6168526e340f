/*
 * Tells the parent flow whether the user continued past the business-name step or went back.
 */
package com.squareup.balance.squarecard.order.businessname

internal sealed class CardOrderingBusinessNameOutput {
  object ContinueFromBusinessName : CardOrderingBusinessNameOutput()
  object BackFromBusinessName : CardOrderingBusinessNameOutput()
}
