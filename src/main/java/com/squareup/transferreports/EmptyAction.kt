/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package com.squareup.transferreports

internal object EmptyAction : Function0<Unit> {
  override fun invoke() = Unit
}
