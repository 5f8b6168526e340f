/*
 * Shows an InstrumentChangedScreen rendering: the companion's layout binding inflates
 * R.layout.instrument_changed_view and wraps a new runner in a LayoutRunnerCoordinator, which
 * passes each rendering to showRendering. Every call rebinds the back handler, the action bar and
 * the message view, so all callbacks reach the latest rendering. Back and the X up button both
 * call onCancel, and the two message buttons call onContinue and onLinkADifferentAccount.
 */
package com.squareup.instantdeposit

import android.view.View
import com.squareup.debounce.Debouncers
import com.squareup.instantdeposit.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class InstrumentChangedLayoutRunner(
  private val view: View
) : LayoutRunner<InstrumentChangedScreen> {
  /**
   * Both views are looked up once, in the constructor, so the inflated layout must already contain
   * the action bar and the instrument_changed_warning view.
   */
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val messageView: NohoMessageView = view.findViewById(R.id.instrument_changed_warning)

  override fun showRendering(
    rendering: InstrumentChangedScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebinding on every rendering makes back call the current rendering's onCancel, not the one
    // from the first render.
    view.setBackHandler { rendering.onCancel() }
    configureActionBar(rendering)
    configureMessageView(rendering)
  }

  private fun configureActionBar(rendering: InstrumentChangedScreen) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.confirm_transfer))
            .setUpButton(UpIcon.X) { rendering.onCancel() }
            .build()
    )
  }

  private fun configureMessageView(rendering: InstrumentChangedScreen) {
    // The string resource must hold both the bank_name and account_number_suffix placeholders,
    // because Phrase rejects a put for a key the pattern lacks.
    val title = Phrase.from(view.resources, R.string.instrument_changed_title)
        .put("bank_name", rendering.props.bankName)
        .put("account_number_suffix", rendering.props.accountNumberSuffix)
        .format()

    messageView.setTitle(title)

    // Debouncing both buttons stops a fast double tap from firing the continue or link callback
    // twice.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onContinue() })
    messageView.setSecondaryButtonOnClickListener(
        Debouncers.debounce { rendering.onLinkADifferentAccount() }
    )
    messageView.setSecondaryButtonType(NohoButtonType.SECONDARY)
  }

  /**
   * The screen's class is the key that selects this binding.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      InstrumentChangedScreen::class.asLegacyScreenKey(),
      R.layout.instrument_changed_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::InstrumentChangedLayoutRunner, viewEnvironment)
      }
  )
}
