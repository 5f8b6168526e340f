/*
 * Builds the account-creation data entry screen as a Mosaic UI model and binds it into the POS
 * workflow view system. The view builder creates a themed Root, routes back presses through the
 * environment's dispatcher, and rebuilds the model on every screen emission until the root
 * detaches. The rendering function fills a page from five slots in order: the header, an optional
 * alert banner, a heading shown only when there is no server error, the form fields with terms,
 * and the create-account button. All field state and callbacks are read from the
 * AllInOneDataEntryScreen value, and this code keeps no state of its own.
 */
package com.squareup.onboardingv2.accountcreation

import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.internal.alertBanner
import com.squareup.onboardingv2.internal.onboardingHeader
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.onboardingv2.internal.page
import com.squareup.onboardingv2.internal.pageHeading
import com.squareup.onboardingv2.internal.selectField
import com.squareup.onboardingv2.internal.validatedTextField
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.text.EmailScrubber
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.compat.extension.toMarketTextFormatter
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketCheckbox
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.onboardingv2.internal.R as InternalR

/**
 * Returns a builder keyed to the screen class, with the hint forced to Market design; each binding
 * wraps the context in the Noho theme before the root is built.
 */
public fun getAllInOneDataEntryScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>,
) =
  BasePosViewBuilder.bindViewBuilder(
    AllInOneDataEntryScreen::class.asLegacyScreenKey(),
    onboardingScreenHint().forceMarketDesign()
  ) { screens, context, _, viewEnvironment ->
    ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho).run {
      // Market locals are layered over empty Locals so that Market components inside the root can
      // resolve their context.
      val locals = addMarketContext(this, Locals.EMPTY)
      val root = Root(this, locals = locals)
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // Back presses on the root go to the dispatcher taken from the view environment.
      root.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
      // The subscription is disposed when the root detaches, so updates stop once the view leaves
      // the window.
      root.disposeOnDetach {
        screens.subscribe { screen ->
          root.update {
            // Each emission rebuilds the whole model; the cast assumes the data is an
            // AllInOneDataEntryScreen and throws ClassCastException for any other type.
            MosaicBindingContext(root, this).allInOneDataEntryScreen(
              marketTheme = marketTheme,
              screen = screen.data as AllInOneDataEntryScreen
            )
          }
        }
      }
      root
    }
  }

/**
 * Renders inside the given Market theme with default traits; the page slots are passed by
 * position, so reordering the blocks moves content into different slots.
 */
public fun UiModelContext<Unit>.allInOneDataEntryScreen(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>,
  screen: AllInOneDataEntryScreen,
) {
  theme(marketTheme, MarketTraits()) {
    page(
      {
        onboardingHeader(
          string(R.string.account_creation_sign_in),
          screen.onBack,
          screen.onSignIn
        )
      },
      {
        // The banner slot renders nothing when alertBanner is null.
        screen.alertBanner?.let { alertBanner(it) }
      },
      // The heading is only shown while there is no server error.
      if (screen.serverError == null) {
        { pageHeading(string(R.string.account_creation_tablet_heading)) }
      } else {
        null
      },
      {
        // Typed email text passes through EmailScrubber as the field's formatter, and the input
        // type requests an email keyboard.
        validatedTextField(
          headerResource = R.string.account_creation_email_field_label,
          validatedTextFieldState = screen.emailState,
          textFieldId = R.id.account_creation_email_text_field,
          textFormatter = EmailScrubber().toMarketTextFormatter(),
          customOnceBlock = {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
          }
        )

        spacing(ResourceDimen(InternalR.dimen.onboarding_spacing_small))

        // IME_ACTION_NONE leaves the keyboard without an action key, and isPassword masks the
        // entered text.
        validatedTextField(
          headerResource = R.string.account_creation_password_field_label,
          validatedTextFieldState = screen.passwordState,
          textFieldId = R.id.account_creation_password_text_field,
          customOnceBlock = {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            imeOptions = EditorInfo.IME_ACTION_NONE
          },
          addOnsBlock = {
            isPassword = true
          }
        )

        spacing(ResourceDimen(InternalR.dimen.onboarding_spacing_small))

        // Tapping the field calls onClickCountry; its expanded state and displayed name both come
        // from the screen.
        selectField(
          R.string.account_creation_country_field_label,
          screen.selectedCountryName,
          screen.countryFieldExpanded,
          null,
          screen.onClickCountry,
        ) {
          id = R.id.account_creation_country_text_field
          addons {
            // The left icon is added only when the screen supplies a country icon.
            screen.selectedCountryIcon?.let { icon ->
              leftIcon { simple(icon) }
            }
            // The labeled receiver sets isError on the select field itself, not on the addons
            // scope.
            this@selectField.isError = screen.countryFieldHasError
          }
        }

        spacing(ResourceDimen(InternalR.dimen.onboarding_spacing_small))

        // The whole terms row is omitted when termsAgreementText is null; the label extends to
        // fill the width, with the checkbox vertically centered at its end.
        screen.termsAgreementText?.let { termsAgreementText ->
          horizontal {
            extend {
              marketLabel {
                text = termsAgreementText
                custom {
                  // LinkMovementMethod makes links inside the terms text respond to taps.
                  movementMethod = LinkMovementMethod.getInstance()
                }
              }
            }
            spacing(ResourceDimen(InternalR.dimen.onboarding_spacing_small))
            center(type = CenterBlock.Type.VERTICALLY) {
              marketCheckbox {
                error = screen.termsFieldHasError
                id = R.id.account_creation_terms_agreement_checkbox
                checked = screen.agreedToTerms
                onClick = screen.onToggleAgreeToTerms
              }
            }
          }
        }

        spacing(ResourceDimen(InternalR.dimen.onboarding_spacing_medium))

        // The reCAPTCHA terms are always shown, after medium spacing, whether or not the terms row
        // is present.
        recaptchaTerms(screen.recaptchaTermsText)
      },
      {
        // The only primary action on the page; tapping it calls screen.onCreateAccount.
        marketButton(style = buttonStyle(Button.Rank.PRIMARY)) {
          id = R.id.account_creation_create_account_button
          label = string(R.string.account_creation_create_account)
          onClick = screen.onCreateAccount
        }
      }
    )
  }
}
