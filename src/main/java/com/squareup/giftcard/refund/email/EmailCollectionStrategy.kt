package com.squareup.giftcard.refund.email

/** Who types the email an e-gift card refund is sent to. */
sealed interface EmailCollectionStrategy

/** The seller types the buyer's email on the refund screen. */
object SellerInput : EmailCollectionStrategy
