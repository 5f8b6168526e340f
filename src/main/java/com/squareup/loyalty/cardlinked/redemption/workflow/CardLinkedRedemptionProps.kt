package com.squareup.loyalty.cardlinked.redemption.workflow

import java.util.Locale

/** Input to card-linked redemption: the buyer's [locale], in which its screens are worded. */
data class CardLinkedRedemptionProps(val locale: Locale)
