/*
 * Binds the two-factor method picker layout to a PickTwoFactorMethodRendering. The constructor
 * looks up the child views once and sets the fixed title, subtitle and instruction text. Each call
 * to showRendering then reinstalls the back handler, the button click listeners and the action bar
 * config, so every lambda captures the latest rendering and sends its events to that rendering's
 * onEvent. The Binding companion ties the screen key to the layout and the right-stable-action-bar
 * spot, and builds a coordinator that creates this runner from the inflated view.
 */
package com.squareup.ui.login

import android.view.View
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketButton
import com.squareup.ui.login.AuthenticatorEvent.EnrollInGoogleAuth
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.PromptToEnrollSms
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorMethodRendering
import com.squareup.ui.login.impl.R
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class TwoFactorDetailsPickerLayoutRunner(private val view: View) :
  LayoutRunner<PickTwoFactorMethodRendering> {
  private val actionBar = Views.findById<ActionBarView>(view, R.id.stable_action_bar)
  private val title = Views.findById<MessageView>(view, R.id.title)
  private val subtitle = Views.findById<MessageView>(view, com.squareup.marin.R.id.subtitle)
  private val instructions = Views.findById<MessageView>(view, R.id.instructions)
  private val googleAuthButton = Views.findById<MarketButton>(view, R.id.google_auth_button)
  private val smsButton = Views.findById<MarketButton>(view, R.id.sms_button)

  /**
   * The text here does not depend on any rendering, so it is set once rather than on every
   * showRendering call.
   */
  init {
    title.setText(com.squareup.ui.login.R.string.two_factor_enroll_title)
    subtitle.setText(com.squareup.ui.login.R.string.two_factor_enroll_subtitle)
    instructions.setText(com.squareup.ui.login.R.string.two_factor_enroll_hint)
  }

  override fun showRendering(
    rendering: PickTwoFactorMethodRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // The system back handler and the action bar up button both send GoBack, so either path leaves
    // the picker the same way.
    view.setBackHandler { rendering.onEvent(GoBack) }
    // This only ever sets visibility to VISIBLE, so a button shown for an earlier rendering stays
    // shown even if a later list leaves that method out.
    displayTwoFactorDetailsMethods(rendering.data.methods)

    // The listener is replaced on each rendering, so a tap always reaches the current rendering
    // rather than a stale one.
    googleAuthButton.onClickDebounced { rendering.onEvent(EnrollInGoogleAuth) }

    smsButton.onClickDebounced { rendering.onEvent(PromptToEnrollSms) }

    // The config is rebuilt every time so that the up-button lambda captures the current
    // rendering.
    actionBar.presenter.setConfig(
      MarinActionBar.Config.Builder()
        .apply {
          setUpButtonGlyphNoText(
            GlyphTypeface.Glyph.BACK_ARROW,
            view.resources.getString(R.string.back)
          )
          showUpButton { rendering.onEvent(GoBack) }
        }
        .build()
    )
  }

  // Buttons are only revealed for the methods that are offered.
  private fun displayTwoFactorDetailsMethods(
    twoFactorDetailsMethods: List<TwoFactorDetailsMethod>
  ) {
    if (twoFactorDetailsMethods.contains(TwoFactorDetailsMethod.GOOGLE_AUTH)) {
      googleAuthButton.setText(com.squareup.ui.login.R.string.two_factor_details_picker_authentication_app)
      googleAuthButton.visibility = View.VISIBLE
    }

    if (twoFactorDetailsMethods.contains(TwoFactorDetailsMethod.SMS)) {
      smsButton.setText(com.squareup.ui.login.R.string.two_factor_details_picker_sms)
      smsButton.visibility = View.VISIBLE
    }
  }

  /**
   * The view factory passes the constructor reference, so the coordinator builds one runner per
   * inflated view.
   */
  companion object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      PickTwoFactorMethodRendering::class.asLegacyScreenKey(),
      R.layout.two_factor_details_picker_view,
      ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::TwoFactorDetailsPickerLayoutRunner, viewEnvironment)
      }
  )
}
