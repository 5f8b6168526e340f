/*
 * Turns a TransferReportsDetailLayoutRunner.Factory into a plain View-to-runner function that
 * delegates to create.
 */
package com.squareup.transferreports

import android.view.View

private class FactoryCreateReference(private val receiver: TransferReportsDetailLayoutRunner.Factory) :
  (View) -> TransferReportsDetailLayoutRunner {
  override fun invoke(p1: View) = receiver.create(p1)
}
