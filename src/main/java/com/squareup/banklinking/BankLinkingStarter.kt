package com.squareup.banklinking

import io.reactivex.Observable
import mortar.Scoped

/**
 * Starts linking a bank account to the merchant's account, in the app or on the web, whichever
 * [variant] says; registered with the activity's scope, outside which it starts nothing.
 */
interface BankLinkingStarter : Scoped {

  /** How linking starts: not at all (nothing to link), in the app, or in the browser. */
  enum class Variant {
    NONE,
    NATIVE,
    WEB
  }

  /** The current way linking starts, and each change to it. */
  fun variant(): Observable<Variant>

  /** Starts linking the current [variant]'s way; does nothing for [Variant.NONE]. */
  fun maybeStartBankLinking()
}
