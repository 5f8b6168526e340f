/*
 * Outputs the confirm step emits: start the transfer, or rebuild it.
 */
package com.squareup.balance.transferout.confirmtransfer

sealed class ConfirmTransferOutput {
  object StartTransfer : ConfirmTransferOutput()
  object RebuildTransfer : ConfirmTransferOutput()
}
