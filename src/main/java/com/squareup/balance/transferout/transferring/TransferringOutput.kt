/*
 * Two outcomes this step reports: transfer completed, or card upsell chosen.
 */
package com.squareup.balance.transferout.transferring

sealed class TransferringOutput {
  object TransferCompleted : TransferringOutput()
  object UpsellSquareCard : TransferringOutput()
}
