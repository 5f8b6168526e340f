package com.squareup.receiptnumbergenerator

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.util.mapIfPresent
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Generates and stores the receipt numbers in the form
 *   $prefix-$index
 * where $prefix is determined by [LocalReceiptNumberPrefixGenerator], and $index is an
 * auto-incrementing index starting at [INITIAL_INDEX].
 *
 * When the prefix changes due to a year change (affecting the generated prefix) or unit change
 * (affecting the token in the AccountStatusResponse, which is used during prefix generation),
 * then we reset the shared index to [INITIAL_INDEX].
 */
@SingleIn(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class, ignoreQualifier = true, boundType = LocalReceiptNumberGenerator::class)
@ContributesMultibinding(LoggedInScope::class, boundType = Scoped::class)
class RealLocalReceiptNumberGenerator @Inject constructor(
  private val accountStatusProvider: AccountStatusProvider,
  private val store: UnitScopedReceiptNumberStore,
  private val prefixGenerator: LocalReceiptNumberPrefixGenerator
) : LocalReceiptNumberGenerator, Scoped {

  private var registered = false

  /**
   * Throws IllegalStateException outside an entered scope, since the prefix may not be set yet.
   */
  override fun consumeNextReceiptNumber(): String {
    check(registered) {
      "RealLocalReceiptNumberGenerator must be registered in a scope before calling " +
        "consumeNextTenderNumber()"
    }
    // Returns the index before incrementing, so the first number after a reset is "prefix-1".
    val index = store.index
    store.index = index + 1
    return "${store.prefix}-$index"
  }

  override fun onEnterScope(scope: MortarScope) {
    registered = true
    // Absent account statuses are skipped. The subscription ends when the scope exits.
    accountStatusProvider.latest()
        .mapIfPresent()
        .subscribe {
          onNextAccountStatus(it)
        }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
    // Later consume calls fail until the generator enters a scope again.
    registered = false
  }

  private fun onNextAccountStatus(accountStatusResponse: AccountStatusResponse) {
    with(prefixGenerator.generatePrefix(accountStatusResponse)) {
      // An account status update that gives the same prefix keeps the current count. Only a
      // changed prefix restarts numbering.
      if (store.prefix != this) {
        store.prefix = this
        store.index = INITIAL_INDEX
      }
    }
  }

  companion object {
    const val INITIAL_INDEX = 1
  }
}
