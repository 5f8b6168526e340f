package com.squareup.quickamounts

/**
 * Captures possible states of Quick Amounts.
 */
enum class QuickAmountsStatus {
  /** Quick Amounts disabled.  */
  DISABLED,

  /** Quick Amounts set to auto amounts.  */
  AUTO_AMOUNTS,

  /** Quick Amounts set to manually set amounts.  */
  SET_AMOUNTS
}
