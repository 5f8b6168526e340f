/*
 * Binds an AuthSsnInfoRendering to the SSN entry layout. A formatter reshapes the SSN field as it
 * changes, and the continue button, system back and up arrow forward to the rendering's callbacks.
 * The companion object registers the layout and builds one runner per view through
 * LayoutRunnerCoordinator. Each showRendering call rebinds every listener to the newest rendering
 * and resets the field text.
 */
package com.squareup.balance.onboarding.auth.kyc.ssninfo

import android.view.View
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.text.Scrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.TinFormatter
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class AuthSsnInfoLayoutRunner(
  private val view: View
) : LayoutRunner<AuthSsnInfoRendering> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val continueButton: View = view.findViewById(R.id.continue_button)
  /**
   * The formatting watcher is attached once here, so both typing and the setText in showRendering
   * pass through it.
   */
  val ownerSsn: SelectableEditText = view.findViewById<SelectableEditText>(R.id.owner_ssn).apply {
    val formatter: Scrubber = TinFormatter.createSsnFormatter()
    addTextChangedListener(ScrubbingTextWatcher(formatter, this))
  }

  override fun showRendering(
    rendering: AuthSsnInfoRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // System back and the up arrow both call onDeclineSsnInfo.
    view.setBackHandler { rendering.onDeclineSsnInfo() }
    // Replaced on each rendering so a click reaches the latest callbacks, and the debounced
    // listener ignores rapid repeat taps.
    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // Only the digits are submitted, so separators added by the formatter are not sent.
        rendering.onSubmitSsnInfo(Strings.removeNonDigits(Views.getValue(ownerSsn)))
      }
    })

    configureActionBar(rendering)

    // A null ssn leaves the field empty.
    ownerSsn.setText(rendering.ssn)
  }

  private fun configureActionBar(rendering: AuthSsnInfoRendering) {
    // Starts from the current config and changes only the title and up button.
    actionBar.config = actionBar.config.buildUpon().apply {
      setTitle(rendering.toolbarTitle)
      setUpButton(UpIcon.BACK_ARROW) { rendering.onDeclineSsnInfo() }
    }.build()
  }

  // Binds the rendering type to its layout and this runner.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    AuthSsnInfoRendering::class.asLegacyScreenKey(),
    R.layout.auth_square_card_ssn_info_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
          screens,
          ::AuthSsnInfoLayoutRunner,
          viewEnvironment)
    }
  )
}
