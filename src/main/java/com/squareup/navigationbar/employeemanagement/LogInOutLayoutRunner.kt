/*
 * Binds a LogInOutButton rendering to the text view inflated from R.layout.log_in_out_button,
 * through the companion ViewFactory. Each call to showRendering sets the label text and replaces
 * the click listener with one that calls the new rendering's onClick.
 */
package com.squareup.navigationbar.employeemanagement

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.navigationbar.impl.R
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class LogInOutLayoutRunner(private val view: View): LayoutRunner<LogInOutButton> {
  /**
   * The layout's root must be a TextView, or this cast throws ClassCastException.
   */
  private val label: TextView = view as TextView

  override fun showRendering(rendering: LogInOutButton, viewEnvironment: ViewEnvironment) {
    // The TextModel is resolved against the view's context on every rendering.
    label.text = rendering.text.evaluate(view.context)
    label.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onClick()
      }
    })
  }

  companion object: ViewFactory<LogInOutButton> by LayoutRunnerViewFactory(LogInOutButton::class, R.layout.log_in_out_button, ::LogInOutLayoutRunner)
}
