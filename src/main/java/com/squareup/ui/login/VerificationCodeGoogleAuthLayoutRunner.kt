/*
 * Drives the authenticator-app step of two-factor login: it finds its child views once, sets the
 * fixed title, subtitle and toggle text, and then turns each rendering into handlers and action
 * bar settings. Every user action (back, verify, switch to SMS) becomes an AuthenticatorEvent
 * passed to the rendering's onEvent. Whether the primary button is enabled follows the trimmed
 * code field, and is refreshed both on each text change and after each rendering. The Binding
 * companion ties the rendering type to its layout and builds a runner for each inflated view.
 */
package com.squareup.ui.login

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.validation.ShakeAnimation
import com.squareup.register.widgets.validation.ShakeAnimationListener
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.LinkSpan
import com.squareup.ui.XableEditText
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeGoogleAuthRendering
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.widgets.list.ToggleButtonRow
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * The view properties are declared above the init block, so they are already looked up when init
 * runs; moving them below it would make init read unset fields.
 */
class VerificationCodeGoogleAuthLayoutRunner(private val view: View) : LayoutRunner<VerifyCodeGoogleAuthRendering> {
  private val actionBar = Views.findById<ActionBarView>(view, com.squareup.ui.login.impl.R.id.stable_action_bar)
  private val title = Views.findById<MessageView>(view, com.squareup.ui.login.impl.R.id.title)
  private val subtitle = Views.findById<MessageView>(view, com.squareup.marin.R.id.subtitle)
  private val verificationCodeField = Views.findById<XableEditText>(view, com.squareup.ui.login.impl.R.id.verification_code_field)
  private val rememberThisDeviceToggle = Views.findById<ToggleButtonRow>(view, com.squareup.ui.login.impl.R.id.remember_this_device)
  private val contactSupport = Views.findById<MessageView>(view, com.squareup.ui.login.impl.R.id.contact_support)

  init {
    title.setText(R.string.two_factor_verification_google_auth_title)
    subtitle.setText(R.string.two_factor_verification_google_auth_subtitle)

    // The watcher is added once here rather than in showRendering, so repeated renderings do not
    // stack up listeners.
    verificationCodeField.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) = updateEnabledState()
    })
    verificationCodeField.requestFocus()

    rememberThisDeviceToggle.setText(view.resources.getString(R.string.two_factor_verification_remember_this_device))
  }

  /**
   * Trims every character up to and including space on both ends, and turns null text into an
   * empty string, so "  123456\n" is sent as "123456".
   */
  private val verificationCode: String
    get() = verificationCodeField.text?.toString()?.trim { it <= ' ' } ?: ""

  private val rememberThisDevice: Boolean
    get() = rememberThisDeviceToggle.isChecked

  /**
   * Blank means empty after the trim above, so a field holding only spaces counts as invalid.
   */
  private val isVerificationCodeValid: Boolean
    get() = verificationCode.isNotBlank()

  override fun showRendering(
    rendering: VerifyCodeGoogleAuthRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // The handlers are set again on each rendering so that they capture the latest rendering and
    // its onEvent, not one from an earlier render.
    view.setBackHandler {
      rendering.onEvent(AuthenticatorEvent.GoBack)
    }

    // The editor action is debounced so that a repeated send key does not send more than one
    // verify event.
    verificationCodeField.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        view: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
      ): Boolean {
        // Only the IME send action with a non-blank code submits; a blank code shakes the field.
        // Otherwise it returns false so the action is not consumed.
        return if (actionId == EditorInfo.IME_ACTION_SEND && isVerificationCodeValid) {
          verifyCode(rendering)
          true
        } else {
          if (!isVerificationCodeValid) indicateVerificationCodeError()
          false
        }
      }
    })

    // Switching to SMS is only offered when an SMS method is available.
    val showSwitchVerificationMethod = rendering.data.allTwoFactorDetails.any { it.sms != null }

    // The whole action bar config is rebuilt on each rendering, so the secondary button only
    // appears when this rendering offers SMS.
    @Suppress("DEPRECATION")
    actionBar.presenter.setConfig(MarinActionBar.Config.Builder().apply {
      setPrimaryButtonText(view.resources.getString(R.string.two_factor_verify))
      // The primary button sends the code without checking it; updateEnabledState keeps the button
      // disabled while the code is blank.
      showPrimaryButton { verifyCode(rendering) }

      setUpButtonGlyphNoText(
          GlyphTypeface.Glyph.BACK_ARROW,
          view.resources.getString(com.squareup.ui.login.impl.R.string.back))
      showUpButton {
        rendering.onEvent(AuthenticatorEvent.GoBack)
      }

      if (showSwitchVerificationMethod) {
        setSecondaryButtonTextNoGlyph(view.resources.getString(R.string.two_factor_use_sms))
        showSecondaryButton {
          rendering.onEvent(AuthenticatorEvent.SwitchVerificationToOtherMethod)
        }
      }
    }.build())

    contactSupport.text = buildContactSupportLinkText(view.context)

    // Runs after setConfig so that the newly set primary button matches the field's current text,
    // even when no text change has fired yet.
    updateEnabledState()
  }

  /**
   * Sends the trimmed code together with the toggle's state at the moment of the tap.
   */
  private fun verifyCode(rendering: VerifyCodeGoogleAuthRendering) {
    rendering.onEvent(
        AuthenticatorEvent.VerifyGoogleAuthCode(
            verificationCode,
            rememberThisDevice
        )
    )
  }

  /**
   * Called from the text watcher in init and at the end of each showRendering.
   */
  fun updateEnabledState() {
    actionBar.presenter.setPrimaryButtonEnabled(isVerificationCodeValid)
  }

  /**
   * The pattern string holds a "contact_support" placeholder, which the builder fills with the
   * clickable text, linked to the support URL and drawn in dark gray.
   */
  private fun buildContactSupportLinkText(context: Context): CharSequence {
    val phoneNumberText = LinkSpan.Builder(context)
        .pattern(R.string.two_factor_verification_google_auth_support, "contact_support")
        .url(R.string.two_factor_contact_support_url)
        .clickableText(R.string.two_factor_verification_google_auth_contact_support)
        .linkColor(com.squareup.marin.R.color.marin_dark_gray)
    return phoneNumberText.asCharSequence()
  }

  private fun indicateVerificationCodeError() {
    // A new animation is made for each error; its listener gets the inner edit text, while the
    // animation itself runs on the outer field.
    val shakeAnimation = ShakeAnimation()
    shakeAnimation.setAnimationListener(ShakeAnimationListener(verificationCodeField.editText))
    verificationCodeField.startAnimation(shakeAnimation)
  }

  /**
   * Registers the layout for the right stable action bar spot; each inflated view gets its own
   * runner through the constructor reference.
   */
  companion object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      VerifyCodeGoogleAuthRendering::class.asLegacyScreenKey(),
      com.squareup.ui.login.impl.R.layout.verification_code_google_auth_view,
      ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::VerificationCodeGoogleAuthLayoutRunner, viewEnvironment)
      }
  )
}
