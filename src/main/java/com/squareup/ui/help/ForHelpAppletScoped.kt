package com.squareup.ui.help

import mortar.MortarScope
import mortar.Scoped
import javax.inject.Inject

/**
 * Takes all of the [Scoped] objects bound into [ForHelpApplet] and registers
 * them with the scope this one enters.
 */
internal class ForHelpAppletScoped @Inject constructor(
  @param:ForHelpApplet private val scopes: @JvmSuppressWildcards Set<Scoped>
) : Scoped {
  /**
   * Each bound object is registered with the entered scope, so it leaves along with that scope.
   */
  override fun onEnterScope(scope: MortarScope) {
    scopes.forEach { scope.register(it) }
  }

  override fun onExitScope() {
  }
}
