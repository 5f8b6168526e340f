package com.squareup.salesreport

/** Predicate for all rows. */
object AcceptAllRowsPredicate : Function1<Any, Boolean> {
  /**
   * Ignores the argument, so every item matches whatever its type.
   */
  override fun invoke(it: Any): Boolean {
    return true
  }
}
