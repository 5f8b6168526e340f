/*
 * No-op zero-argument callback; invoking it does nothing.
 */
package com.squareup.redeemrewards

private object DoNothing : () -> Unit {
  override fun invoke() = Unit
}
