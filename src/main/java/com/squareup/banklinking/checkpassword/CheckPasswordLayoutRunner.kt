/*
 * Binds the check-password layout to a CheckPasswordScreen rendering. A runner is built once per
 * inflated view and finds the action bar, password field and continue button. It enables the
 * button only while the typed text passes a length check. Each showRendering call passes the
 * rendering's spinner flag to the shared GlassSpinner and points the back, up and continue actions
 * at that rendering's callbacks. Binding ties the screen key to the layout and creates runners
 * through Factory, which supplies the injected spinner.
 */
package com.squareup.banklinking.checkpassword

import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.squareup.banklinking.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.onboardingv1legacy.R as OnboardingV1LegacyR
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.util.onDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class CheckPasswordLayoutRunner(
  private val view: View,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<CheckPasswordScreen> {

  private val actionBar = NohoActionBar.findIn(view)
  private val passwordField = view.findById<EditText>(R.id.password_field)
  private val continueButton = view.findById<Button>(R.id.continue_button)

  private val password: String
    get() = passwordField.text.toString()

  init {
    // Clears the spinner state when the view detaches, so a spinner turned on by showRendering
    // does not outlive this screen.
    view.onDetach { glassSpinner.clearSpinnerState(view.context) }
    // Sets the button's starting state for the field's initial text, because the watcher only runs
    // on later edits.
    updatePrimaryButton()

    passwordField.run {
      // Stops the field from saving and restoring the typed password with the view's instance
      // state.
      setSaveEnabled(false)
      addTextChangedListener(object : EmptyTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
          updatePrimaryButton()
        }
      })
    }
  }

  override fun showRendering(
    rendering: CheckPasswordScreen,
    viewEnvironment: ViewEnvironment
  ) {
    glassSpinner.setSpinnerState(view.context, spinnerData(rendering.showSpinner))
    view.setBackHandler { rendering.onCancel() }
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(OnboardingV1LegacyR.string.add_bank_account))
            .setUpButton(UpIcon.X) { rendering.onCancel() }
            .build()
    )

    // Replaced on every rendering so the click reaches the latest callback, and the password is
    // read when the click happens.
    continueButton.setOnClickListener { rendering.onCheckPassword(password) }
  }

  private fun spinnerData(showSpinner: Boolean): GlassSpinnerState =
    GlassSpinnerState.showNonDebouncedSpinner(showSpinner)

  private fun updatePrimaryButton() {
    // For example, seven characters or eight spaces leave the button disabled, while eight
    // characters with at least one non-space enable it.
    val enabled = password.isNotBlank() && password.length >= PASSWORD_MINIMUM_LENGTH
    continueButton.isEnabled = enabled
  }

  class Factory @Inject constructor(private val glassSpinner: GlassSpinner) {
    fun create(view: View) = CheckPasswordLayoutRunner(view, glassSpinner)
  }

  class Binding(
    checkPasswordLayoutRunnerFactory: CheckPasswordLayoutRunner.Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    CheckPasswordScreen::class.asLegacyScreenKey(),
    R.layout.check_password_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, checkPasswordLayoutRunnerFactory::create, viewEnvironment)
    }
  )

  companion object {
    private const val PASSWORD_MINIMUM_LENGTH = 8
  }
}
