/*
 * Results of the two-factor step: the user backed out or finished verification.
 */
package com.squareup.balance.squarecard.carddetails

internal sealed class EnableSquareCardPrivateDataOutput {
  object Canceled : EnableSquareCardPrivateDataOutput()

  object Completed : EnableSquareCardPrivateDataOutput()
}
