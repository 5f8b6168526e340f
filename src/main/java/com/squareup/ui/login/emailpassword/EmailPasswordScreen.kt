/*
 * Defines a sign-in screen as an immutable rendering whose view is built by a Mosaic view factory.
 * The data class carries two validated field states, a device-code flag, an error flag and
 * callbacks, and the factory block reads them on each render to lay out a page with action buttons
 * and email and password fields. The blocks passed to customOnce set keyboard types, autofill
 * hints and the continue action. Both the sign-in button and continuing from the password field
 * call onSignInPressed.
 */
package com.squareup.ui.login.emailpassword

import android.text.InputType
import com.squareup.noho.R as nohoR
import com.squareup.ui.login.R as loginR
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.login.impl.market.R as marketR
import com.squareup.ui.login.internal.setOnContinueListener
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.field.marketFieldAccessories
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.mosaic.core.string
import com.squareup.util.EditTexts
import com.squareup.util.maybeSetAutofillHints
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow.pos.mosaic.R as mosaicR
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * allFieldsHaveErrors only decides whether the email accessories row is drawn; the password
 * accessories are drawn either way.
 */
data class EmailPasswordScreen(
  /**
   * When true, a button to switch to the device code flow is shown.
   */
  val supportsDeviceCode: Boolean,
  val emailState: MarketValidatedFieldState,
  val passwordState: MarketValidatedFieldState,
  val allFieldsHaveErrors: Boolean,
  val onBackPressed: () -> Unit,
  val onSignInPressed: () -> Unit,
  val onSwitchToDeviceCodePressed: () -> Unit,
  val onForgotPasswordPressed: () -> Unit,
  val onCreateAccount: () -> Unit
) : LayerRendering, AndroidViewRendering<EmailPasswordScreen> {

  override val viewFactory: ViewFactory<EmailPasswordScreen> = MosaicViewFactoryImpl(
      EmailPasswordScreen::class,
      mosaicR.id.mosaic_binding_root,
      nohoR.style.Theme_Noho
  ) {
    // onBackPressed is also passed to pageLayout below, so both back paths reach the same
    // callback.
    setBackHandler(onBackPressed)
    pageLayout(
        string(marketR.string.sign_in_with_square),
        onBackPressed,
        {
          marketButton(
              string(loginR.string.sign_in_title),
              style = buttonStyle(Button.Rank.PRIMARY),
              onClick = onSignInPressed
          ) {
            id = marketR.id.sign_in_button
          }
          // The secondary device-code button is added after the primary sign-in button, and only
          // when supportsDeviceCode is true.
          if (supportsDeviceCode) {
            marketButton(
                string(loginR.string.use_a_device_code),
                style = buttonStyle(Button.Rank.SECONDARY),
                onClick = onSwitchToDeviceCodePressed
            )
          }
        },
        false
    ) { stylesheet ->
      marketTextField(string(loginR.string.login_email_hint)) {
        id = marketR.id.email_field
        useTextState(emailState)
        customOnce {
          // Focus the email field and open the keyboard.
          EditTexts.requestFocusAndShowKeyboard(this)
          // The text class, the no-suggestions flag and the email-address variation are combined
          // with a bitwise OR.
          inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
              InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
          maybeSetAutofillHints("emailAddress")
        }
      }

      // Email field accessories are hidden when every field has an error.
      if (!allFieldsHaveErrors) {
        marketFieldAccessories {
          useTextState(emailState)
        }
      }

      // spacing200 from the stylesheet separates the email block from the password field, and the
      // same spacing closes the page after the password accessories.
      spacing(stylesheet.spacings.spacing200)
      marketTextField(string(loginR.string.login_password_hint)) {
        id = marketR.id.password_field
        useTextState(passwordState)
        addons {
          isPassword = true
        }
        customOnce {
          inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
              InputType.TYPE_TEXT_VARIATION_PASSWORD
          // Continuing from the password field submits through the same callback as the sign-in
          // button.
          setOnContinueListener(onContinue = onSignInPressed)
          maybeSetAutofillHints("password")
        }
      }
      // This block has no condition, unlike the email accessories, so the forgot-password action
      // stays visible when allFieldsHaveErrors is true.
      marketFieldAccessories {
        useTextState(passwordState)
        action(string(loginR.string.forgot_password)) {
          onForgotPasswordPressed()
        }
      }
      spacing(stylesheet.spacings.spacing200)
    }
  }
}
