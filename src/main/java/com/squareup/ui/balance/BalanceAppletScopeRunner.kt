package com.squareup.ui.balance

import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Listens to [BalanceAppletScope] entry.
 *
 * Calls [BalanceApplet.select] when the scope is entered.
 */
@SingleIn(BalanceAppletScope::class)
internal class BalanceAppletScopeRunner @Inject constructor(
  private val balanceApplet: BalanceApplet,
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // Every entry into the scope, including one from a deep link, marks the balance applet as
    // selected.
    balanceApplet.select()
  }

  /**
   * There is nothing to release on exit.
   */
  override fun onExitScope() {
  }
}
