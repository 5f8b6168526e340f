/*
 * Binds a ClockInButton rendering to the image view inflated from R.layout.clock_in_out_button.
 * The companion ViewFactory inflates that layout and wraps its root in this runner.
 */
package com.squareup.navigationbar.employeemanagement

import android.view.View
import android.widget.ImageView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.navigationbar.impl.R
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class ClockInLayoutRunner(view: View): LayoutRunner<ClockInButton> {
  /**
   * The layout's root must be an ImageView, or this cast throws ClassCastException.
   */
  private val clockIcon = view as ImageView

  override fun showRendering(rendering: ClockInButton, viewEnvironment: ViewEnvironment) {
    // Each rendering replaces the previous listener, so clicks always call the latest rendering's
    // onClick.
    clockIcon.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onClick()
      }
    })
  }

  companion object: ViewFactory<ClockInButton> by LayoutRunnerViewFactory(ClockInButton::class, R.layout.clock_in_out_button, ::ClockInLayoutRunner)
}
