package com.squareup.debitcard

/**
 * Where the debit card linking flow starts: at preparing to link a card (from the balance applet
 * or elsewhere), or at resending the verification email of a card already linked.
 */
sealed class LinkDebitCardProps {
  data class StartWithPrepareToLinkCard(val fromBalanceApplet: Boolean = false) : LinkDebitCardProps()

  object StartWithResendingEmail : LinkDebitCardProps()
}
