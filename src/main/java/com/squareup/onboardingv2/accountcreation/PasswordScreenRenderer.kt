/*
 * Draws the password step of account creation. A binding with a right-side onboarding hint turns
 * each PasswordScreen into a themed page whose heading, validated password field and back,
 * continue and sign-in actions all come from that screen.
 */
package com.squareup.onboardingv2.accountcreation

import android.text.InputType
import com.squareup.container.spot.Spots
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.onboardingv2.internal.pageHeading
import com.squareup.onboardingv2.internal.validatedTextField
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.mosaic.marketBinding

/**
 * The theme passed in here is used for every rendering, and the binding's second lambda argument
 * is ignored.
 */
fun getPasswordScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>
): BasePosViewBuilder.Binding =
  marketBinding<PasswordScreen>(onboardingScreenHint(Spots.RIGHT)) { screen, _ ->
    passwordScreen(marketTheme, screen)
  }

/**
 * Reads everything from the screen argument and keeps no state of its own.
 */
fun UiModelContext<Unit>.passwordScreen(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>,
  screen: PasswordScreen
) {
  // Wraps the page in the given theme with default traits, so the nested blocks take their styles
  // from it.
  theme(marketTheme, MarketTraits()) {
    // The field sets a password input type and the isPassword add-on, and asks for focus on first
    // display where possible.
    accountCreationPage(
      headingBlock = {
        pageHeading(string(R.string.account_creation_password_heading))
      },
      contentBlock = {
        validatedTextField(
          headerResource = R.string.account_creation_password_field_label,
          validatedTextFieldState = screen.passwordState,
          textFieldId = R.id.account_creation_password_text_field,
          customOnceBlock = {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
          },
          addOnsBlock = {
            isPassword = true
          },
          shouldStartFocusedIfPossible = true
        )
      },
      onBackClick = screen.onBack,
      onContinueClick = screen.onContinue,
      onSignInClick = screen.onSignIn
    )
  }
}
