package com.squareup.items.editoption

/**
 * Both outputs are data-free singletons, so callers can match them by identity.
 */
sealed class GlobalEditOptionOutput {
  /**
   * The changes to the ItemOption have been saved.
   */
  object Saved : GlobalEditOptionOutput()

  /**
   * The edit has been discarded.
   */
  object Discarded : GlobalEditOptionOutput()
}
