/*
 * Builds the address-entry body of onboarding as a Mosaic view whose fields are labelled by the
 * current country's address config and backed by state held in AddressBodyScreen.
 * getAddressBodyScreenRenderer makes a themed Root view and subscribes to the stream of screens.
 * Each emitted screen triggers root.update, which runs mosaicUpdate and then addressBodyScreen to
 * rebuild the whole field layout. The subscription lasts until the root is detached.
 */
package com.squareup.onboardingv2.internal.workflows.address

import android.text.InputType
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.onboardingv2.internal.R
import com.squareup.onboardingv2.internal.countries.OnboardingCountryConfigProvider
import com.squareup.onboardingv2.internal.countries.address.GlobalAddressConfig
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.onboardingv2.internal.selectField
import com.squareup.onboardingv2.internal.validatedTextField
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.spreadHorizontal
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Contains the body of the address screen that contains textfields for
 * the address and a selector and textfield for the administrative district.
 */
public fun getAddressBodyScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>,
  onboardingCountryConfigProvider: OnboardingCountryConfigProvider
): BasePosViewBuilder.Binding {
  // The hint is handed to forceMarketDesign when the binding is registered below.
  val screenHint = onboardingScreenHint()
  // The country config is looked up on every render, so a change in the provider's country shows
  // up with the next emitted screen. The back handler is a no-op lambda.
  val mosaicUpdate: (MosaicBindingContext, AddressBodyScreen, ViewEnvironment) -> Unit =
    { bindingContext, screen, _ ->
      bindingContext.setBackHandler { /* no back handling needed */ }
      bindingContext.addressBodyScreen(
        marketTheme = marketTheme,
        bodyScreen = screen,
        globalAddressConfig = onboardingCountryConfigProvider.getCountryConfig().globalAddressConfig
      )
    }
  // Noho is applied as a wrapper theme around the inflating context before the Mosaic root is
  // created from it.
  val themeResId = com.squareup.noho.R.style.Theme_Noho
  return BasePosViewBuilder.bindViewBuilder(
    AddressBodyScreen::class.asLegacyScreenKey(),
    forceMarketDesign(screenHint)
  ) { screens, context, _, viewEnvironment ->
    val themedContext = ContextThemeWrapper(context, themeResId)
    // Locals start from Locals.EMPTY, with the Market context added from the themed context.
    val root = Root(themedContext, locals = addMarketContext(themedContext, Locals.EMPTY))
    root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
    // Routes back presses from the dispatcher found in the ViewEnvironment to this root.
    root.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    // Re-renders the mosaic content for every new screen until the view is detached.
    root.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // The cast throws if an emitted screen's data is not an AddressBodyScreen.
          mosaicUpdate(MosaicBindingContext(root, this), screen.data as AddressBodyScreen, viewEnvironment)
        }
      }
    }
    // The same Root instance is returned and then updated in place for each later screen.
    root
  }
}

public fun UiModelContext<*>.addressBodyScreen(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>,
  bodyScreen: AddressBodyScreen,
  globalAddressConfig: GlobalAddressConfig
) {
  theme(
    marketTheme = marketTheme,
    environment = MarketTraits()
  ) {
    blueprint {
      vertical {
        validatedTextField(
          hintResId = globalAddressConfig.addressLine1Hint,
          compose = bodyScreen.addressLine1State,
          id = R.id.address_line_1_text_field,
          editTextBlock = {
            // 8305 = postal address text with each word capitalized
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
              InputType.TYPE_TEXT_FLAG_CAP_WORDS
          },
          addOns = {
            showClearButton = bodyScreen.enableAddressLine1Clear
          }
        )

        spacing(ResourceDimen(R.dimen.onboarding_spacing_small))

        validatedTextField(
          hintResId = globalAddressConfig.addressLine2Hint,
          compose = bodyScreen.addressLine2State,
          id = R.id.address_line_2_text_field,
          editTextBlock = {
            // 8305 = postal address text with each word capitalized
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
              InputType.TYPE_TEXT_FLAG_CAP_WORDS
          }
        )

        spacing(ResourceDimen(R.dimen.onboarding_spacing_small))

        // The postal code/administrative district are always in the same row. For more details
        // on what these fields are named per country, see GlobalAddressConfig.
        spreadHorizontal {
          // Only the postal code field gets the country's formatter. The other text fields are
          // left unformatted.
          validatedTextField(
            hintResId = globalAddressConfig.postalCodeHint,
            compose = bodyScreen.postalCodeState,
            id = R.id.address_postal_code_text_field,
            formatter = globalAddressConfig.postalCodeFormatter
          )

          // This gap sits inside the horizontal row, so it separates the postal code from the
          // district selector rather than stacking them.
          spacing(ResourceDimen(R.dimen.onboarding_spacing_small))

          val adminDistrict = bodyScreen.administrativeDistrictState
          // The district is a selector, not free text. It shows the current value and error, opens
          // its popover while showSelectAdminDistrictPopoverModal is true, and reports taps
          // through onClickAdminDistrict.
          selectField(
            labelResId = globalAddressConfig.administrativeDistrictHint,
            text = adminDistrict.administrativeDistrict,
            isModalOpen = bodyScreen.showSelectAdminDistrictPopoverModal,
            errorText = adminDistrict.errorMessage,
            onTap = bodyScreen.onClickAdminDistrict
          ) {
            id = R.id.address_administrative_district_text_field
          }
        }

        // The sublocality field and its spacing appear only when the config has a sublocality
        // hint. In that case, sublocalityState must be non-null or the !! assertion throws.
        globalAddressConfig.sublocalityHint?.let { sublocalityLabelResId ->
          spacing(ResourceDimen(R.dimen.onboarding_spacing_small))
          validatedTextField(
            hintResId = sublocalityLabelResId,
            compose = bodyScreen.sublocalityState!!,
            id = R.id.address_sublocality_text_field
          )
        }

        // This gap separates locality from whichever field precedes it, either the district row or
        // the sublocality field.
        spacing(ResourceDimen(R.dimen.onboarding_spacing_small))

        validatedTextField(
          hintResId = globalAddressConfig.localityHint,
          compose = bodyScreen.localityState,
          id = R.id.address_locality_text_field
        )
      }
    }
  }
}
