/*
 * Two singleton results a parent receives: a confirmation or a request to go back.
 */
package com.squareup.balance.squarecard.cancelbizbank.success

sealed class CancelBizbankSuccessOutput {
  object Confirmed : CancelBizbankSuccessOutput()

  object Back : CancelBizbankSuccessOutput()
}
