/*
 * The two ways a balance check ends: complete or canceled.
 */
package com.squareup.checkoutflow.emoney.checkbalance

sealed class EmoneyCheckBalanceOutput {
  object Complete : EmoneyCheckBalanceOutput()

  object Canceled : EmoneyCheckBalanceOutput()
}
