/*
 * Ignores the inflated view and returns the single shared no-op runner.
 */
package com.squareup.container.inversion

import android.view.View
import com.squareup.workflow1.ui.LayoutRunner

internal object BlankScreenBinding : (View) -> LayoutRunner<BlankScreen> {
  override fun invoke(
    unused: View
  ) = BlankScreenNoOpRunner
}
