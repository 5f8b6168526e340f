/*
 * Empty callback whose invoke returns Unit and changes no state.
 */
package com.squareup.estimates.edit.workflow

internal object NoopCallbackTwo : () -> Unit {
  override fun invoke() = Unit
}
