package com.squareup.giftcard.refund.email

/** How the email of an e-gift card refund is collected. */
data class GiftCardRefundEmailSelectionProps(
  val emailCollectionStrategy: EmailCollectionStrategy
)
