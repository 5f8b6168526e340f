/*
 * Renders a password-reset page as a Mosaic-built Android view with a title and back navigation, a
 * short paragraph, an email field and a primary button that sends instructions. The screen holds
 * only the email field state and three callbacks. The view factory reads them when it builds the
 * content and passes each user action to the matching callback, so the owner of the screen decides
 * what each press does.
 */
package com.squareup.ui.login.forgotpassword

import android.text.InputType
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.login.internal.setOnContinueListener
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.field.marketFieldAccessories
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.mosaic.core.string
import com.squareup.util.EditTexts
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * Forgot password screen displays a request for email to send email with forgot password flow.
 */
data class ForgotPasswordScreen(
  val emailState: MarketValidatedFieldState,
  val onBackPressed: () -> Unit,
  val onSendInstructionsPressed: () -> Unit,
  val onForgotEmailPressed: () -> Unit
) : LayerRendering, AndroidViewRendering<ForgotPasswordScreen> {
  /**
   * The factory binds into the Mosaic root id and applies the Noho theme. The system back handler
   * calls the same onBackPressed that the page layout gets for its own back action.
   */
  override val viewFactory: ViewFactory<ForgotPasswordScreen> = MosaicViewFactoryImpl<ForgotPasswordScreen>(
    ForgotPasswordScreen::class,
    com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
    com.squareup.noho.R.style.Theme_Noho,
  ) { _ ->
    setBackHandler { onBackPressed() }
    pageLayout(
        string(R.string.reset_password_title),
        onBackPressed,
        {
          // The footer button calls onSendInstructionsPressed, the same callback that the
          // keyboard's continue action uses below.
          marketButton(
            text = string(R.string.reset_password_send_instructions),
            style = buttonStyle(Button.Rank.PRIMARY),
            onClick = onSendInstructionsPressed
          ) {
            id = R.id.reset_password_send_instructions_button
          }
        },
        false
    ) { stylesheet ->
      marketLabel(
          text = string(R.string.reset_password_subtitle),
          style = labelStyle(MarketLabelType.PARAGRAPH_30)
      )
      spacing(stylesheet.spacings.spacing200)

      marketTextField(label = string(com.squareup.ui.login.R.string.login_email_hint)) {
        id = R.id.email_field
        useTextState(emailState)
        // This sets up the underlying EditText directly: it takes focus and shows the keyboard,
        // the continue key triggers sending, and the input type requests an email keyboard with
        // suggestions turned off.
        customOnce {
          EditTexts.requestFocusAndShowKeyboard(this)
          setOnContinueListener(onContinue = onSendInstructionsPressed)
          inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
      }

      // The accessories share emailState with the field above.
      marketFieldAccessories {
        useTextState(emailState)
        // The forgot-email action appears only while the email state has no suggestion.
        if (emailState.suggestion == null) {
          action(string(R.string.forgot_password_forgot_email_address)) {
            onForgotEmailPressed()
          }
        }
      }
      spacing(stylesheet.spacings.spacing200)
    }
  }
}
