/*
 * Results a transfer-out reports: canceled, completed, or a request to link an account or card, or
 * to show an upsell.
 */
package com.squareup.balance.transferout

sealed class TransferOutOutput {
    object TransferCanceled : TransferOutOutput()
    object TransferCompleted : TransferOutOutput()

    data class LinkBankAccount(val instantPayoutIntent: Boolean) : TransferOutOutput()
    object LinkDebitCard : TransferOutOutput()
    object UpsellSquareCard : TransferOutOutput()
}
