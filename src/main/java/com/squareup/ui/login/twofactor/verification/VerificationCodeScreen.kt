/*
 * Renders the two-factor verification-code entry page as a Mosaic-built Android view, driven
 * entirely by the screen's immutable fields and callbacks. The view factory lays out a titled page
 * with a primary verify button, a subtitle picked by configuration kind, the code field with its
 * accessories, a remember-this-device row and an optional switch-method button. User actions are
 * not handled here but forwarded to the supplied callbacks, so visible changes such as the
 * checkbox state appear only when a new screen is rendered. smsSubtitle builds the SMS subtitle
 * with an inline resend link.
 */
package com.squareup.ui.login.twofactor.verification

import android.text.InputType
import android.text.method.LinkMovementMethod
import com.squareup.marketcolormigration.R as MarketColorMigrationR
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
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
import com.squareup.ui.market.ui.mosaic.marketCheckbox
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.string
import com.squareup.util.maybeSetAutofillHints
import com.squareup.util.requestFocusAndShowKeyboard
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * Screen that allows the user to enter a two-factor verification code.
 */
data class VerificationCodeScreen(
  val configuration: VerificationCodeConfiguration,
  val verificationCodeFieldState: MarketValidatedFieldState,
  val onVerifyPressed: () -> Unit,
  val rememberThisDevice: Boolean,
  val onRememberThisDeviceToggled: (Boolean) -> Unit,
  val showUseAnotherMethod: Boolean,
  val onUseAnotherMethodPressed: () -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering, AndroidViewRendering<VerificationCodeScreen> {
  /**
   * The factory is keyed to this screen class and inflates into the Mosaic binding root using the
   * Noho theme.
   */
  override val viewFactory: ViewFactory<VerificationCodeScreen> = MosaicViewFactoryImpl<VerificationCodeScreen>(
    VerificationCodeScreen::class,
    com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
    com.squareup.noho.R.style.Theme_Noho
  ) { _ ->

    setBackHandler { onBackPressed() }

    // Arguments are the page title, the back callback and a footer slot holding the verify button;
    // the trailing lambda fills the page body.
    pageLayout(
      string(R.string.two_factor_verification_title),
      onBackPressed,
      {
        marketButton(
          text = string(R.string.two_factor_verification_sms_verify_code),
          style = buttonStyle(Button.Rank.PRIMARY),
          onClick = onVerifyPressed
        )
      },
      false
    ) { stylesheet ->

      when (configuration) {
        is VerificationCodeConfiguration.Sms -> smsSubtitle(configuration)
        // GoogleAuth is matched by equality rather than a type check, and gets a fixed subtitle
        // with no resend link.
        VerificationCodeConfiguration.GoogleAuth -> marketLabel(
          text = string(R.string.two_factor_verification_google_auth_subtitle_v2),
          style = labelStyle(MarketLabelType.PARAGRAPH_30)
        )
      }

      spacing(stylesheet.spacings.spacing200)

      marketTextField(
        label = string(R.string.two_factor_verification_code_hint)
      ) {
        id = R.id.verification_code_field
        // The text, validation and error display all come from verificationCodeFieldState, which
        // the accessories below also read, so both stay in sync.
        useTextState(verificationCodeFieldState)
        customOnce {
          requestFocusAndShowKeyboard()
          // The keyboard's continue action calls the same verify callback as the primary button.
          setOnContinueListener { onVerifyPressed() }
          // Restricts the keyboard to digits.
          inputType = InputType.TYPE_CLASS_NUMBER
          // Several one-time-code hint names are offered so autofill can supply a code from either
          // an SMS or an authenticator app.
          maybeSetAutofillHints(
            "2faAppOTPCode",
            "smsOTPCode",
            "tfaAppOTPCode"
          )
        }
      }

      marketFieldAccessories {
        useTextState(verificationCodeFieldState)
      }

      spacing(stylesheet.spacings.spacing200)

      horizontal {
        center {
          marketCheckbox {
            checked = rememberThisDevice
            // The checkbox keeps no state of its own; it asks for the opposite of the current
            // value, e.g. rememberThisDevice true sends false, and shows the change only after
            // re-rendering.
            onClick = { onRememberThisDeviceToggled(!rememberThisDevice) }
          }
        }
        spacing(stylesheet.spacings.spacing200)
        // Lets the label take the width left after the checkbox and spacing.
        extend {
          marketLabel(
            text = PhraseModel(R.string.two_factor_verification_remember_this_device_v2)
              .with("duration", R.string.trusted_device_duration_days),
            style = labelStyle(MarketLabelType.PARAGRAPH_30)
          )
        }
      }

      // The switch-method button and its spacing are omitted entirely when showUseAnotherMethod is
      // false.
      if (showUseAnotherMethod) {
        spacing(stylesheet.spacings.spacing200)
        marketButton(
          text = string(R.string.two_factor_verification_switch_method),
          style = buttonStyle(Button.Rank.SECONDARY),
          onClick = onUseAnotherMethodPressed
        )
      }
    }
  }
}

internal fun <P> UiModelContext<P>.smsSubtitle(
  configuration: VerificationCodeConfiguration.Sms,
) {
  // Prefers the details' description and falls back to the raw SMS phone only when the description
  // is null.
  val phoneNumber = configuration.smsTwoFactorDetails.description
    ?: configuration.smsTwoFactorDetails.sms.phone
  blueprint {
    vertical {
      // While a resend is pending the link is shown but does nothing when tapped.
      val resendLink = if (configuration.resendCodeEnabled) {
        ClickableTextModel(
          string(R.string.two_factor_verification_resend_code),
          configuration.onResendCodePressed,
          MarketColorMigrationR.color.market_color_migration_emphasis_fill,
        )
      } else {
        // The pending text uses no highlight colour and an empty click handler.
        ClickableTextModel(string(R.string.two_factor_verification_resend_code_pending), onClick = { })
      }
      marketLabel(
        PhraseModel(R.string.two_factor_verification_sms_subtitle_v2).with(
          "phone_number",
          phoneNumber,
        ).with(
          "resend_code",
          resendLink,
        ),
        style = labelStyle(MarketLabelType.PARAGRAPH_30),
      ) {
        // Without LinkMovementMethod the clickable resend span inside the label would not react to
        // taps.
        customOnce { movementMethod = LinkMovementMethod.getInstance() }
        id = R.id.two_factor_verification_subtitle
      }
    }
  }
}
