/*
 * Callback object that, when invoked, runs the given content's onBack lambda.
 */
package com.squareup.transferreports

private class OnBackAction(
  private val screen: TransferReportsDetailScreen.TransferReportsDetailContent
) : () -> Unit {
  override fun invoke() {
    screen.onBack()
  }
}
