/*
 * Builds the view for a string picker popover screen as a single Mosaic root that is redrawn in
 * place for every emitted screen. getStringPickerPopoverScreenRenderer creates the root once,
 * hooks it into the back handler dispatcher and subscribes to screen updates, with that
 * subscription tied to the root through disposeOnDetach. Each update goes to mosaicUpdate, which
 * sets the back handler and draws a themed picker popover holding a recycler whose rows come from
 * recyclerConfig.
 */
package com.squareup.onboardingv2.internal.workflows.picker

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.container.spot.Spots
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.LocalsExtensionSpec
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.toDataSource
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
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.workflow1.ui.ViewEnvironment

// One market row per item; tapping a row invokes the item's click handler.
private val recyclerConfig: Recycler.Config<ItemModel>.() -> Unit = {
  // Reuse the config's locals extension, adding one when there is none yet.
  val localsSpec = extensionSpecs.filterIsInstance<LocalsExtensionSpec<ItemModel>>().firstOrNull()
    ?: LocalsExtensionSpec<ItemModel>().also { extensionSpecs.add(it) }
  val rowSpec = MosaicRowSpec<ItemModel, ItemModel>(localsSpec) { it is ItemModel }
  rowSpec.model { _: Int, itemModel: ItemModel ->
    marketRow {
      // The row title is the item's own string, so the list shows exactly the order and text of
      // data.itemModels.
      title = string(itemModel.itemString)
      onClick = { itemModel.onClicked() }
    }
  }
  row(rowSpec)
}

/**
 * Binds StringPickerPopoverScreen by its class key and asks for the right-hand spot with market
 * design forced on.
 */
fun getStringPickerPopoverScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>
): BasePosViewBuilder.Binding = BasePosViewBuilder.bindViewBuilder(
  StringPickerPopoverScreen::class.asLegacyScreenKey(),
  onboardingScreenHint(Spots.RIGHT).forceMarketDesign()
) { screens, context, _, environment ->
  val themedContext = ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho)
  // The Noho theme wrapper comes first so the market context added to the locals is built from the
  // themed context.
  val root = Root(themedContext, locals = addMarketContext(themedContext, Locals.EMPTY))
  root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
  // Back presses reach whatever backHandler mosaicUpdate sets on each render.
  root.hookIntoPosBackHandlerDispatcher(environment[PosBackHandlerDispatcherKey])
  root.disposeOnDetach {
    screens.subscribe { screenData ->
      root.update {
        val bindingContext = MosaicBindingContext(root, this)
        // The cast throws if the stream ever carries a screen of another type.
        mosaicUpdate(bindingContext, screenData.data as StringPickerPopoverScreen, environment, marketTheme)
      }
    }
  }
  root
}

private fun mosaicUpdate(
  context: MosaicBindingContext,
  data: StringPickerPopoverScreen,
  environment: ViewEnvironment,
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>
) {
  // System back and the popover's cancel both end in the same onCancel callback.
  context.backHandler = data.onCancel

  context.theme(marketTheme, MarketTraits()) {

    pickerPopover(
      string(data.titleRes),
      {
        // Passing the current locals lets the recycler's rows see the market theme set up above.
        val model = RecyclerUiModel<_, ItemModel>(createParams()).locals(locals)
        model.config = recyclerConfig
        // The whole item list is replaced on every render, not diffed here.
        model.data = data.itemModels.toDataSource()
        add(model)
      },
      data.filterState,
      data.onCancel
    )
  }
}
