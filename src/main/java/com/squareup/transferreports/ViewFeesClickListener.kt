/*
 * A debounced click listener that calls onViewFees on the runner's screen; the cast in doClick
 * requires the clicked view to be a ViewGroup.
 */
package com.squareup.transferreports

import android.view.View
import android.view.ViewGroup
import com.squareup.debounce.DebouncedOnClickListener

class ViewFeesClickListener(
  private val runner: TransferReportsDetailLayoutRunner
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    view as ViewGroup
    runner.screen.onViewFees()
  }
}
