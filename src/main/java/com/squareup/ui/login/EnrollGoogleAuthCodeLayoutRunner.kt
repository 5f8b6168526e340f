/*
 * Drives the screen that shows an authenticator-app key during two-factor enrollment, binding each
 * rendering to views looked up once at construction. Each showRendering call resets the action
 * bar, back handler, title texts and copy listeners, then stores the rendering's TwoFactorDetails.
 * The copy handlers read that stored value, so they only work after showRendering has run at least
 * once. Binding registers the layout under a legacy screen key with a right-side stable action bar
 * spot, and its coordinator creates runners through Factory, which supplies the injected
 * Clipboard.
 */
package com.squareup.ui.login

import android.view.View
import android.widget.TextView
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.phrase.Phrase
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.PromptToVerifyGoogleAuthCode
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering
import com.squareup.util.Clipboard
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
import javax.inject.Inject

class EnrollGoogleAuthCodeLayoutRunner(
  private val view: View,
  private val clipboard: Clipboard
) : LayoutRunner<EnrollGoogleAuthCodeRendering> {
  private val title = Views.findById<MessageView>(view, com.squareup.ui.login.impl.R.id.title)
  private val subtitle = Views.findById<MessageView>(view, com.squareup.marin.R.id.subtitle)
  private val accountName = Views.findById<MessageView>(view, com.squareup.ui.login.impl.R.id.account_name)
  private val authenticationKey =
      Views.findById<TextView>(view, com.squareup.ui.login.impl.R.id.authentication_key)
  private val copyCode = Views.findById<TextView>(view, com.squareup.ui.login.impl.R.id.copy_code)
  private val actionBar = view.findViewById<ActionBarView>(com.squareup.ui.login.impl.R.id.stable_action_bar).presenter

  /**
   * Assigned only in setTwoFactorDetails, so reading it before the first showRendering throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var googleAuthTwoFactorDetails: TwoFactorDetails

  override fun showRendering(
    rendering: EnrollGoogleAuthCodeRendering,
    viewEnvironment: ViewEnvironment
  ) {
    with(view.context.resources) {
      // Next sends an enrollment PromptToVerifyGoogleAuthCode built from the current rendering's
      // details, while the up button and system back both send GoBack.
      actionBar.setConfig(
          MarinActionBar.Config.Builder()
              .setPrimaryButtonText(getString(com.squareup.common.strings.R.string.next))
              .showPrimaryButton {
                rendering.onEvent(
                    PromptToVerifyGoogleAuthCode.forEnrollment(rendering.data.twoFactorDetails)
                )
              }
              .setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, getString(com.squareup.ui.login.impl.R.string.back))
              .showUpButton { rendering.onEvent(GoBack) }
              .build()
      )
    }

    view.setBackHandler {
      rendering.onEvent(GoBack)
    }

    title.setText(R.string.two_factor_enroll_google_auth_code_title)
    subtitle.setText(R.string.two_factor_enroll_google_auth_code_subtitle)

    // The key text and the copy link share one copy action, and the debounced listener drops rapid
    // repeat taps. Each rendering installs fresh listeners in place of the old ones.
    authenticationKey.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onCopyCode(view)
      }
    })
    copyCode.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onCopyCode(view)
      }
    })

    setTwoFactorDetails(rendering.data.twoFactorDetails)
  }

  fun onCopyCode(view: View) {
    // Copies the raw base32 key rather than the spaced text shown on screen, so the pasted key has
    // no separators.
    clipboard.copyPlainText(view.context, text = googleAuthTwoFactorDetails.googleauth.authenticator_key_base32)
  }

  private fun setTwoFactorDetails(twoFactorDetails: TwoFactorDetails) {
    googleAuthTwoFactorDetails = twoFactorDetails
    // The key is split into groups of four joined by four spaces, so "ABCDEFGHIJ" displays as
    // "ABCD    EFGH    IJ".
    authenticationKey.text = twoFactorDetails.formatAuthKey()
    // Phrase fills the account_name placeholder in the hint string with the account name from the
    // stored details.
    accountName.text = Phrase.from(
        accountName.context.resources,
        R.string.two_factor_enroll_google_auth_code_hint
    )
        .put("account_name", googleAuthTwoFactorDetails.googleauth.account_name)
        .format()
        .toString()
  }

  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      EnrollGoogleAuthCodeRendering::class.asLegacyScreenKey(),
      com.squareup.ui.login.impl.R.layout.enroll_google_auth_code_view,
      ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  /**
   * Holds the injected clipboard so the coordinator can build a runner from nothing but the
   * inflated View.
   */
  class Factory @Inject constructor(private val clipboard: Clipboard) {
    fun create(view: View) = EnrollGoogleAuthCodeLayoutRunner(view, clipboard)
  }
}

// Splits the base32 key into blocks of four characters for easier reading.
private fun TwoFactorDetails.formatAuthKey() = this.googleauth.authenticator_key_base32
    .chunked(4)
    .joinToString(separator = "    ")
