/*
 * Runs the forgot-password screen: the companion Binding inflates the layout and has
 * LayoutRunnerCoordinator build a runner for the view, and each showRendering call rewires the
 * action bar, keyboard Send action and back handler to the newest rendering's callbacks. The
 * trimmed email text is the shared state. A text watcher re-enables Send whenever it changes, and
 * both the button and the keyboard pass it to onResetPassword. The rendering's prefill email is
 * applied at most once per runner, so later renderings never overwrite what the user typed.
 */
package com.squareup.ui.login

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.analytics.RegisterViewName
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.validation.ShakeAnimation
import com.squareup.register.widgets.validation.ShakeAnimationListener
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.XableEditText
import com.squareup.util.findById
import com.squareup.widgets.EmailSuggestionHandler
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ForgotPasswordLayoutRunner(private val view: View) :
  LayoutRunner<AuthenticatorScreenRendering.ForgotPasswordRendering> {

  private val actionBar =
    view.findById<ActionBarView>(com.squareup.ui.login.impl.R.id.stable_action_bar)
  private val title = view.findById<MessageView>(com.squareup.ui.login.impl.R.id.title)
  private val subtitle = view.findById<MessageView>(com.squareup.marin.R.id.subtitle)
  private val emailField = view.findById<XableEditText>(R.id.email_field)

  private val emailSuggestion =
    view.findById<TextView>(com.squareup.ui.login.impl.R.id.email_suggestion)
  private val watcher = object : EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
      updateEnabledState()
    }
  }

  override fun showRendering(
    rendering: AuthenticatorScreenRendering.ForgotPasswordRendering,
    viewEnvironment: ViewEnvironment
  ) {
    val resources = view.resources
    // Rebuilt on every rendering so the Send and up buttons call the current rendering's
    // callbacks, not those captured from an earlier one.
    val config = MarinActionBar.Config.Builder()
      .setPrimaryButtonText(resources.getString(com.squareup.utilities.R.string.send))
      .showPrimaryButton { resetPassword(rendering) }
      .setUpButtonGlyphNoText(
        GlyphTypeface.Glyph.BACK_ARROW,
        resources.getString(com.squareup.ui.login.impl.R.string.back)
      )
      .showUpButton { rendering.onBackPressed(email) }
      .build()
    actionBar.presenter.setConfig(config)

    // Replaced on each rendering for the same reason as the action bar config.
    emailField.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        v: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
      ): Boolean {
        // Only a Send action with a non-blank email submits. A blank email shakes the field. Any
        // other action leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEND && isEmailValid) {
          resetPassword(rendering)
          return true
        } else if (!isEmailValid) {
          indicateEmailError()
        }

        return false
      }
    })

    // The system back action and the up button both hand back the current trimmed email.
    view.setBackHandler { rendering.onBackPressed(email) }

    prefillEmailIfNeeded(rendering)
    emailSuggestionHandler.enableWorld(rendering.isWorldEnabled)
    updateEnabledState()
  }
  internal var email: String
    get() = emailField.text.toString().trim()
    set(value) {
      emailField.setText(value)
    }

  /**
   * Since email is trimmed, a field holding only spaces counts as invalid.
   */
  internal val isEmailValid: Boolean
    get() = !email.isBlank()

  private fun resetPassword(rendering: AuthenticatorScreenRendering.ForgotPasswordRendering) {
    rendering.onResetPassword(email)
  }

  private fun prefillEmailIfNeeded(
    rendering: AuthenticatorScreenRendering.ForgotPasswordRendering
  ) {
    // The flag is set before the value is examined, so a null or empty prefill on the first
    // rendering still blocks prefilling on later ones.
    if (!hasCheckedEmailPrefill) {
      hasCheckedEmailPrefill = true
      // takeIf turns an empty string into null, so both null and "" leave the field untouched.
      rendering.emailForPrefill?.takeIf(String::isNotEmpty)?.let {
        email = it
      }
    }
  }

  private var hasCheckedEmailPrefill: Boolean = false

  /**
   * Initialized at construction, before any showRendering call uses it to toggle world mode.
   */
  private val emailSuggestionHandler = EmailSuggestionHandler.wireEmailSuggestions(
    emailField,
    emailSuggestion,
    view
  )

  /**
   * Disables Send for the still-empty field before the first rendering arrives; focus lands on the
   * email field.
   */
  init {
    title.setText(R.string.forgot_password_title)
    subtitle.setText(R.string.forgot_password_subtitle)
    emailField.requestFocus()
    emailField.addTextChangedListener(watcher)
    updateEnabledState()
  }

  /**
   * Runs after every edit through the watcher and at the end of each rendering, keeping Send
   * enabled only for a non-blank email.
   */
  fun updateEnabledState() {
    actionBar.presenter.setPrimaryButtonEnabled(isEmailValid)
  }

  /**
   * Shakes the field to flag a blank email; the listener is given the inner edit text.
   */
  internal fun indicateEmailError() {
    val shakeAnimation = ShakeAnimation()
    shakeAnimation.setAnimationListener(ShakeAnimationListener(emailField.editText))
    emailField.startAnimation(shakeAnimation)
  }

  /**
   * Registers this runner for ForgotPasswordRendering, placing it in the right stable action bar
   * spot with the welcome-reset analytics name.
   */
  companion object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    AuthenticatorScreenRendering.ForgotPasswordRendering::class.asLegacyScreenKey(),
    com.squareup.ui.login.impl.R.layout.forgot_password_view,
    ScreenHint(
      spot = Spots.RIGHT_STABLE_ACTION_BAR,
      analyticsName = RegisterViewName.WELCOME_RESET.value
    ),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::ForgotPasswordLayoutRunner, viewEnvironment)
    }
  )
}
