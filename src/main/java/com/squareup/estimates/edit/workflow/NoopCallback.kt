/*
 * Callback that does nothing when invoked, returning Unit straight away.
 */
package com.squareup.estimates.edit.workflow

internal object NoopCallback : () -> Unit {
  override fun invoke() = Unit
}
