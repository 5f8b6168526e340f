package com.squareup.ui.settings

import mortar.MortarScope
import mortar.Scoped

/** A set of [Scoped]s, each registered into the scope this one enters. */
internal open class ScopedSet(
  private val scopes: Set<Scoped>
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    for (scoped in scopes) {
      scope.register(scoped)
    }
  }

  /**
   * Nothing to undo here; Mortar calls onExitScope on each registered member itself.
   */
  override fun onExitScope() {
  }
}
