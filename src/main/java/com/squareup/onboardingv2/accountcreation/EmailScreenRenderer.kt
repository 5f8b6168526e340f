/*
 * Turns an EmailScreen into the Market-themed email step of account creation.
 * getEmailScreenRenderer registers a binding under onboardingScreenHint. Each render goes to
 * emailScreen, which applies the theme and builds an accountCreationPage. The page's back,
 * continue and sign-in actions come straight from the screen. Its only content is a validated
 * email field that is backed by screen.emailState.
 */
package com.squareup.onboardingv2.accountcreation

import android.text.InputType
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.onboardingv2.internal.pageHeading
import com.squareup.onboardingv2.internal.validatedTextField
import com.squareup.text.EmailScrubber
import com.squareup.ui.market.compat.extension.toMarketTextFormatter
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.mosaic.marketBinding

/**
 * The second lambda parameter is ignored, and each render passes the captured theme and the
 * current screen to emailScreen.
 */
internal fun getEmailScreenRenderer(
    marketTheme: MarketTheme<
        MarketStyleDictionary.Colors,
        MarketStyleDictionary.Dimensions,
        MarketStylesheet
        >
) = marketBinding<EmailScreen>(onboardingScreenHint()) { screen, _ ->
  emailScreen(marketTheme, screen)
}

/**
 * The whole page is wrapped in theme with default MarketTraits, so every nested Market component
 * uses marketTheme.
 */
internal fun UiModelContext<Unit>.emailScreen(
  marketTheme: MarketTheme<
      MarketStyleDictionary.Colors,
      MarketStyleDictionary.Dimensions,
      MarketStylesheet>,
  screen: EmailScreen
) = theme(marketTheme, MarketTraits()) {
  // The heading and the field label are resource strings. Typed text goes through EmailScrubber's
  // formatter before it reaches the field.
  accountCreationPage(
      onBackClick = screen.onBack,
      onContinueClick = screen.onContinue,
      onSignInClick = screen.onSignIn,
      headingBlock = { pageHeading(string(R.string.account_creation_email_heading)) },
      contentBlock = {
        validatedTextField(
            R.string.account_creation_email_field_label,
            screen.emailState,
            R.id.account_creation_email_text_field,
            EmailScrubber().toMarketTextFormatter(),
            {
              // OR-ing the text class with the email variation flag asks the keyboard for
              // email-style input.
              inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            },
            shouldStartFocusedIfPossible = true
        )
      }
  )
}
