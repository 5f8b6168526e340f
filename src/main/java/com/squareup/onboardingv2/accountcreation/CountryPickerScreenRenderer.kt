/*
 * Builds the legacy POS view binding that shows a country picker popover as a Mosaic UI. The
 * binding's view factory creates a Noho-themed Mosaic root, hooks it into the POS back-handler
 * dispatcher, and re-renders it with mosaicUpdate for each emitted screen. Each render sets the
 * back handler and draws the popover under the given Market theme. The popover body is a recycler
 * fed from the screen's country models, whose rows are described by recyclerConfig.
 */
package com.squareup.onboardingv2.accountcreation

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.address.CountryResources
import com.squareup.container.spot.Spots
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.LocalsExtensionSpec
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.toDataSource
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.onboardingv2.internal.pickerPopover
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.noho.R as NohoR
import com.squareup.workflow.pos.mosaic.R as MosaicR

fun getCountrySelectionPopoverScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>
): BasePosViewBuilder.Binding {
  // Places the screen in the right-hand spot and forces Market design styling.
  val hint = onboardingScreenHint(Spots.RIGHT).forceMarketDesign()
  val themeResId = NohoR.style.Theme_Noho
  // Runs inside root.update for each screen, setting backHandler before rendering so a back press
  // goes to the latest screen's onBack.
  val mosaicUpdate: MosaicBindingContext.(CountryPickerPopoverScreen, ViewEnvironment) -> Unit =
    { screen, _ ->
      backHandler = screen.onBack

      theme(marketTheme, MarketTraits()) {
        countryPickerPopover(screen)
      }
    }

  return BasePosViewBuilder.bindViewBuilder(
    CountryPickerPopoverScreen::class.asLegacyScreenKey(),
    hint
  ) { screens, context, _, viewEnvironment ->
    val themedContext = ContextThemeWrapper(context, themeResId)
    // Locals start empty and gain Market context read from the themed context, so Mosaic content
    // resolves styles against Theme_Noho.
    val locals = addMarketContext(themedContext, Locals.EMPTY)
    val root = Root(themedContext, locals = locals)
    root.id = MosaicR.id.mosaic_binding_root
    // Back presses routed here by the dispatcher reach whatever backHandler the latest
    // mosaicUpdate set.
    root.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    // Re-render the mosaic tree on every new screen until the view is detached.
    root.disposeOnDetach {
      screens.subscribe { screen ->
        root.update {
          // The cast assumes the stream only carries data of the screen type bound by the key
          // above.
          MosaicBindingContext(root, this)
            .mosaicUpdate(screen.data as CountryPickerPopoverScreen, viewEnvironment)
        }
      }
    }
    root
  }
}

private fun UiModelContext<Unit>.countryPickerPopover(
  screen: CountryPickerPopoverScreen
) {
  pickerPopover(
    string(R.string.account_creation_country_field_label),
    {
      // Passing the current locals lets the recycler rows inherit the Market theme set by the
      // enclosing theme block.
      val model = RecyclerUiModel<_, CountryModel>(createParams()).locals(locals)
      model.config = recyclerConfig
      // The data source is rebuilt from screen.countryModels on every render, so list changes come
      // only from new screens.
      model.data = screen.countryModels.toDataSource()
      add(model)
    },
    screen.filterState,
    screen.onBack
  )
}

private val recyclerConfig: Recycler.Config<CountryModel>.() -> Unit = {
  // Reuse the existing locals extension if one is registered, otherwise register a new one.
  val localsSpec = extensionSpecs.filterIsInstance<LocalsExtensionSpec<CountryModel>>().firstOrNull()
    ?: LocalsExtensionSpec<CountryModel>().also { extensionSpecs.add(it) }
  val rowSpec = MosaicRowSpec<CountryModel, CountryModel>(localsSpec) { it is CountryModel }
  rowSpec.model { _: Int, countryModel: CountryModel ->
    marketRow {
      image(false, false) {
        // The flag drawable and, below, the display name are both looked up from the country code
        // alone.
        simple(CountryResources.flagId(countryModel.code))
      }
      title = string(CountryResources.countryName(countryModel.code))
      // Tapping a row invokes that model's own callback directly.
      onClick = countryModel.onClicked
    }
  }
  row(rowSpec)
}
