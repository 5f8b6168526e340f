/*
 * Another do-nothing callback; each invocation returns Unit with no effect.
 */
package com.squareup.estimates.edit.workflow

internal object NoopCallbackThree : () -> Unit {
  override fun invoke() = Unit
}
