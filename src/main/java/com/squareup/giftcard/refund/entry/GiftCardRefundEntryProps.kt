/*
 * Carries a bill's server and client tokens into the refund entry workflow.
 */
package com.squareup.giftcard.refund.entry

data class GiftCardRefundEntryProps(
    val billServerToken: String,
    val billClientToken: String
)
