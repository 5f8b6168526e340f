package com.squareup.redeemrewards

/** Ignores the string it receives. */
internal object IgnoredStringCallback : (String) -> Unit {
  /**
   * Fits any (String) -> Unit parameter; each value passed is dropped.
   */
  override fun invoke(value: String) = Unit
}
