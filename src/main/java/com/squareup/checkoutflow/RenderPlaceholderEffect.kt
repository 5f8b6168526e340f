/*
 * Suspending effect that does nothing when invoked.
 */
package com.squareup.checkoutflow

internal class RenderPlaceholderEffect {
  suspend operator fun invoke() {
    // do nothing
  }
}
