/*
 * Renders the country selection step of account creation as a Mosaic view.
 * getCountrySelectionScreenRenderer registers a binding for CountrySelectionScreen that builds a
 * single Noho-themed Root, subscribes to the incoming screen stream and redraws that root through
 * countrySelectionScreen on every emission. countrySelectionScreen applies the Market theme and
 * fills accountCreationPage with an optional banner, a heading, the country select field, an
 * optional terms row with checkbox and the recaptcha terms, wiring the screen's callbacks to the
 * page's buttons. The subscription is handed to disposeOnDetach on the root view.
 */
package com.squareup.onboardingv2.accountcreation

import android.text.method.LinkMovementMethod
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.onboardingv2.internal.alertBanner
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.onboardingv2.internal.pageHeading
import com.squareup.onboardingv2.internal.selectField
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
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
import com.squareup.workflow1.ui.ViewEnvironment

fun getCountrySelectionScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>
): BasePosViewBuilder.Binding {
  // The ViewEnvironment argument is ignored here, so only the theme captured from the outer call
  // and the current screen shape the output.
  val mosaicUpdate: MosaicBindingContext.(CountrySelectionScreen, ViewEnvironment) -> Unit = { screen, _ ->
    countrySelectionScreen(marketTheme, screen)
  }
  return BasePosViewBuilder.bindViewBuilder(
      CountrySelectionScreen::class.asLegacyScreenKey(),
      onboardingScreenHint().forceMarketDesign()
  ) { screens, context, _, viewEnvironment ->
    // Builds a Noho-themed Mosaic root and re-renders it for every screen update.
    val themedContext = ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho)
    // The Locals are built from the same themed context as the Root, so the view and the Mosaic
    // tree share one theme wrapper.
    val root = Root(themedContext, locals = addMarketContext(themedContext, Locals.EMPTY)).apply {
      id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // The back handler dispatcher is read from viewEnvironment once, when the view is built, not
      // on each update.
      hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    }

    root.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // The cast assumes every emission carries a CountrySelectionScreen, matching the key the
          // binding is registered under; any other data type would throw ClassCastException.
          MosaicBindingContext(root, this).mosaicUpdate(screen.data as CountrySelectionScreen, viewEnvironment)
        }
      }
    }
    // The same root is returned once and redrawn in place on every later emission.
    root
  }
}

fun UiModelContext<Unit>.countrySelectionScreen(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>,
  screen: CountrySelectionScreen
) {
  // Everything inside the page is styled by marketTheme with default MarketTraits.
  theme(marketTheme, MarketTraits()) {
    accountCreationPage(
        bannerBlock = {
          screen.alertBanner?.let {
            // When screen.alertBanner is null the banner block renders nothing.
            alertBanner(it)
          }
        },
        headingBlock = {
          pageHeading(string(com.squareup.onboardingv2.accountcreation.impl.R.string.account_creation_country_heading))
        },
        contentBlock = {
          selectField(
              com.squareup.onboardingv2.accountcreation.impl.R.string.account_creation_country_field_label,
              screen.selectedCountryName,
              screen.countryFieldExpanded,
              null,
              screen.onClickCountry
          ) {
            // The fixed id lets the country field be located by resource id.
            id = com.squareup.onboardingv2.accountcreation.impl.R.id.account_creation_country_text_field
            addons {
              // The left icon is added only when the screen supplies one, so a null icon leaves
              // the field without an icon slot.
              screen.selectedCountryIcon?.let { icon ->
                leftIcon {
                  simple(icon)
                }
              }
              // The error state comes straight from the screen on each render.
              isError = screen.countryFieldHasError
            }
          }
          spacing(ResourceDimen(com.squareup.onboardingv2.internal.R.dimen.onboarding_spacing_small))
          screen.termsAgreementText?.let { text ->
            horizontal {
              extend {
                marketLabel {
                  this.text = text
                  custom {
                    // LinkMovementMethod makes clickable spans inside the terms text respond to
                    // taps.
                    movementMethod = LinkMovementMethod.getInstance()
                  }
                }
              }
              spacing(ResourceDimen(com.squareup.onboardingv2.internal.R.dimen.onboarding_spacing_small))
              // The checkbox is centred vertically against the label, which may wrap over several
              // lines.
              center(type = CenterBlock.Type.VERTICALLY) {
                marketCheckbox {
                  // The checkbox's error, checked state and click handler are all taken from the
                  // screen, and the row appears only when termsAgreementText is non-null.
                  error = screen.termsFieldHasError
                  id = com.squareup.onboardingv2.accountcreation.impl.R.id.account_creation_terms_agreement_checkbox
                  checked = screen.agreedToTerms
                  onClick = screen.onToggleAgreeToTerms
                }
              }
            }
          }
          spacing(ResourceDimen(com.squareup.onboardingv2.internal.R.dimen.onboarding_spacing_medium))
          recaptchaTerms(screen.recaptchaTermsText)
        },
        onBackClick = screen.onBack,
        onContinueClick = screen.onContinue,
        onSignInClick = screen.onSignIn
    )
  }
}
