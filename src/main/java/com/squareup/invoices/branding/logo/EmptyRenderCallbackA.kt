/*
 * A no-op callback object: invoking it does nothing and returns Unit.
 */
package com.squareup.invoices.branding.logo

internal object EmptyRenderCallbackA : () -> Unit {
  override fun invoke() {
  }
}
