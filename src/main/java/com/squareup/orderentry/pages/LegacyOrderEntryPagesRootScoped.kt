package com.squareup.orderentry.pages

import mortar.Scoped

interface LegacyOrderEntryPagesRootScoped : Scoped {
  /**
   * Updates to the given [LegacyOrderEntryMode].
   */
  fun updateInteractionMode(mode: LegacyOrderEntryMode)

  /**
   * Defaults to a no-op, so implementations need not handle scope exit.
   */
  override fun onExitScope() {
    // No-op.
  }
}
