/*
 * Drives the email-and-password sign-in view from an EmailPasswordRendering. The constructor looks
 * up the widgets once and wires the text watchers and the initial focus. Each showRendering call
 * then rebinds every callback to the newest rendering: the continue key, the forgot-password link,
 * the action bar buttons, the back handler and the device-code link. Any edit to either field
 * re-checks whether both are non-blank and enables the Sign In button to match, and password edits
 * are also forwarded as a secret string. Factory builds runners from the injected Device and Res,
 * and Binding maps the rendering's screen key to this layout in the RIGHT spot.
 */
package com.squareup.ui.login

import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.squareup.account.toSecretString
import com.squareup.analytics.RegisterViewName
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketTextView
import com.squareup.register.widgets.validation.ShakeAnimation
import com.squareup.register.widgets.validation.ShakeAnimationListener
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.XableEditText
import com.squareup.ui.login.AuthenticatorScreenRendering.EmailPasswordRendering
import com.squareup.ui.login.impl.R
import com.squareup.ui.login.internal.setOnContinueListener
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.EmailSuggestionHandler
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

public class EmailPasswordLoginLayoutRunner(
  private val view: View,
  device: Device,
  private val res: Res,
) : LayoutRunner<EmailPasswordRendering> {
  /**
   * Set by the first showRendering, so the prefilled email is applied at most once per runner and
   * later renderings keep whatever the user typed.
   */
  private var hasCheckedEmailPrefill = false
  private val actionBar = Views.findById<ActionBarView>(view, R.id.stable_action_bar)
  private val title = Views.findById<MessageView>(view, R.id.title)
  internal val emailField =
    Views.findById<XableEditText>(view, com.squareup.ui.login.R.id.email_field)
  private val passwordField =
    Views.findById<XableEditText>(view, com.squareup.ui.login.R.id.password_field)
  private val emailSuggestion = Views.findById<MarketTextView>(view, R.id.email_suggestion)
  private val forgotPasswordLink = Views.findById<TextView>(view, R.id.forgot_password_link)
  private val deviceCodeLink = Views.findById<TextView>(view, R.id.device_code_link)

  private val isTablet = device.isTablet()

  /**
   * Both fields share this watcher, so an edit to either one recomputes the primary button's
   * enabled state.
   */
  private val updateEnabledWatcher = object : EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable) = updateEnabledState()
  }

  private val passwordChangedNotifierWatcher = object : EmptyTextWatcher() {
    // Null until the first showRendering, so password edits made before then reach no callback.
    var lastRendering: EmailPasswordRendering? = null

    override fun afterTextChanged(editable: Editable?) {
      if (editable == null) return
      lastRendering?.onPasswordUpdated?.invoke(editable.toString().toSecretString())
    }
  }

  private val emailSuggestionHandler: EmailSuggestionHandler

  init {
    title.setText(R.string.sign_in_to_square)

    emailSuggestionHandler = EmailSuggestionHandler.wireEmailSuggestions(
      emailField, emailSuggestion, view
    )

    emailField.disableActionsExceptPaste()

    emailField.addTextChangedListener(updateEnabledWatcher)
    passwordField.disableActionsExceptPaste()

    passwordField.addTextChangedListener(updateEnabledWatcher)
    passwordField.addTextChangedListener(passwordChangedNotifierWatcher)

    // Initial focus goes to the email field only when nothing inside the view already holds it. If
    // the view is not yet attached, the listener removes itself on first attach, so the check runs
    // once.
    if (ViewCompat.isAttachedToWindow(view)) {
      if (view.findFocus() == null) {
        requestInitialFocus(emailField.text.isNullOrEmpty())
      }
    } else {
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
          view.removeOnAttachStateChangeListener(this)
          // The qualified outer view is needed here because the callback's own parameter is also
          // named view.
          if (this@EmailPasswordLoginLayoutRunner.view.findFocus() == null) {
            requestInitialFocus(emailField.text.isNullOrEmpty())
          }
        }

        override fun onViewDetachedFromWindow(view: View) {}
      })
    }
  }

  internal fun getEmail(): String = emailField.text?.toString()?.trim { it <= ' ' }.orEmpty()

  private fun setEmail(value: String) {
    emailField.setText(value)
  }

  private fun getPassword(): String = passwordField.text?.toString().orEmpty()

  private fun setPassword(value: String) {
    passwordField.setText(value)
  }

  private fun isEmailValid() = getEmail().isNotBlank()

  private fun isPasswordValid() = getPassword().isNotBlank()

  private fun isSignInEnabled() = isPasswordValid() && isEmailValid()

  override fun showRendering(
    rendering: EmailPasswordRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Check the prefilled email just once. When re-macing back to this screen, we don't want to
    // reset the contents of the field with the same prefilled email.
    prefillEmailIfNeed(rendering)

    // The continue key on the password field submits only when both fields are valid; otherwise it
    // shakes the invalid fields. The action bar button at 148 submits without this check and
    // relies on updateEnabledState having disabled it.
    passwordField.editText.setOnContinueListener(onContinue = {
      if (isSignInEnabled()) {
        rendering.onSignInPressed(getEmail(), getPassword().toSecretString())
      } else {
        indicateError()
      }
    })
    // Assigned before the password prefill below, so writing the prefilled password also reports
    // it through this rendering's onPasswordUpdated.
    passwordChangedNotifierWatcher.lastRendering = rendering

    forgotPasswordLink.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onForgotPasswordPressed(getEmail())
      }
    })

    actionBar.presenter.apply {
      val config = MarinActionBar.Config.Builder()
      config.setPrimaryButtonText(res.getString(com.squareup.ui.login.R.string.sign_in_title))
      config.showPrimaryButton {
        rendering.onSignInPressed(getEmail(), getPassword().toSecretString())
      }

      config.setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.back))
      config.showUpButton {
        Views.hideSoftKeyboard(this@EmailPasswordLoginLayoutRunner.view)
        rendering.onBackPressed()
      }

      // On tablets the device-code option is a secondary action bar button; phones get the
      // separate link at 174 instead.
      if (isTablet && rendering.supportsDeviceCode) {
        config.setSecondaryButtonTextNoGlyph(res.getString(com.squareup.ui.login.R.string.use_a_device_code))
        config.showSecondaryButton {
          rendering.onUseDeviceCodePressed()
        }
      }
      setConfig(config.build())
    }

    view.setBackHandler { rendering.onBackPressed() }

    // Prefill the password if available.
    if (rendering.prefilledPassword.secretValue != getPassword()) {
      this.setPassword(rendering.prefilledPassword.secretValue)
    }

    if (!isTablet && rendering.supportsDeviceCode) {
      showDeviceCodeText {
        rendering.onUseDeviceCodePressed()
      }
    }

    emailSuggestionHandler.enableWorld(rendering.isWorldEnabled)

    // Runs last, so the button state reflects any email or password prefilled above.
    updateEnabledState()
  }

  /** Updates the email in the field only the first time it's called. */
  private fun prefillEmailIfNeed(rendering: EmailPasswordRendering) {
    if (hasCheckedEmailPrefill) {
      return
    }

    hasCheckedEmailPrefill = true

    // A null or empty prefilled email leaves the field untouched, but the flag is already set, so
    // later renderings cannot prefill either.
    rendering.prefilledEmail?.takeIf { it.isNotEmpty() }?.let {
      setEmail(it)
    }
  }

  private fun indicateError() {
    val isEmailValid = isEmailValid()
    val isPasswordValid = isPasswordValid()

    // Every invalid field shakes, and focus moves to the first invalid one: email when both fail,
    // otherwise whichever field failed.
    if (!isEmailValid && !isPasswordValid) {
      indicateEmailError()
      indicatePasswordError()
      requestFocusOnEmail()
    } else if (!isEmailValid) {
      indicateEmailError()
      requestFocusOnEmail()
    } else if (!isPasswordValid) {
      indicatePasswordError()
      requestFocusOnPassword()
    }
  }

  fun updateEnabledState() {
    actionBar.presenter.setPrimaryButtonEnabled(isSignInEnabled())
  }

  private fun indicateEmailError() = indicateError(emailField)

  private fun indicatePasswordError() = indicateError(passwordField)

  /**
   * Posted to the field's queue, so the focus request and keyboard run after the current
   * constructor or attach callback returns. The keyboard opens only when the caller passes true,
   * which it does when the email field is empty.
   */
  internal fun requestInitialFocus(showKeyboard: Boolean) {
    emailField.post {
      emailField.requestFocus()
      if (showKeyboard) {
        emailField.editText.focusAndShowKeyboard()
      }
    }
  }

  private fun requestFocusOnEmail() = emailField.requestFocus()

  private fun requestFocusOnPassword() = passwordField.requestFocus()

  /**
   * The shake runs on the wrapper view, while the listener receives the inner EditText it acts on.
   */
  private fun indicateError(textField: XableEditText) {
    val shakeAnimation = ShakeAnimation()
    shakeAnimation.setAnimationListener(ShakeAnimationListener(textField.editText))
    textField.startAnimation(shakeAnimation)
  }

  /**
   * Only this method makes the link visible, and only after its debounced click action is
   * attached.
   */
  private fun showDeviceCodeText(action: () -> Unit) {
    deviceCodeLink.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        action()
      }
    })
    deviceCodeLink.visibility = View.VISIBLE
  }

  /**
   * Lets the coordinator create a runner per inflated view, supplying only the view while Device
   * and Res come from injection.
   */
  class Factory @Inject constructor(
    private val device: Device,
    private val res: Res,
  ) {
    fun create(view: View): EmailPasswordLoginLayoutRunner =
      EmailPasswordLoginLayoutRunner(view, device, res)
  }

  /**
   * Registers the EmailPasswordRendering screen key with its layout, the RIGHT spot and the
   * sign-in analytics name.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    EmailPasswordRendering::class.asLegacyScreenKey(),
    R.layout.email_password_login_view,
    ScreenHint(
      spot = Spots.RIGHT,
      analyticsName = RegisterViewName.WELCOME_SIGN_IN.value,
    ),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      // Each inflated view gets a coordinator that builds its runner through the factory.
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
