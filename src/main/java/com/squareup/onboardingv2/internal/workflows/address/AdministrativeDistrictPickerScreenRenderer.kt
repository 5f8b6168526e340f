/*
 * Shows the administrative district picker as a popover in the right-side spot. The binding sends
 * back presses to the screen's cancel callback, applies the given Market theme, and builds a
 * picker popover whose body is a recycler of district rows. Each row's tap goes straight to that
 * model's own click callback.
 */
package com.squareup.onboardingv2.internal.workflows.address

import com.squareup.container.spot.Spots
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.onboardingv2.internal.pickerPopover
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.theme
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.mosaic.marketBinding

private fun UiModelContext<Unit>.adminDistrictPickerPopover(
  screen: AdministrativeDistrictPickerPopoverScreen
) {
  // Title, list content, filter state and cancel callback are passed by position, so their order
  // must match the pickerPopover parameters.
  pickerPopover(
      string(screen.titleTextRes),
      {
        // Recycler listing one row per administrative district.
        val model = RecyclerUiModel<_, AdminDistrictModel>(createParams()).locals(locals)
        model.config = RECYCLER_CONFIG
        // Rows follow the order of screen.adminDistrictModels; an empty list yields no rows.
        model.data = screen.adminDistrictModels.toDataSource()
        add(model)
      },
      screen.filterState,
      screen.onCancel
  )
}

/**
 * The row index is ignored, so each row depends only on its model.
 */
private val RECYCLER_CONFIG: Recycler.Config<AdminDistrictModel>.() -> Unit = {
  mosaicRow { _: Int, stateModel: AdminDistrictModel ->
    marketRow {
      title = string(stateModel.adminDistrictString)
      onClick = stateModel.onClicked
    }
  }
}

fun getAdminDistrictSelectionPopoverScreenRenderer(
  marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet>
): BasePosViewBuilder.Binding =
  marketBinding<AdministrativeDistrictPickerPopoverScreen>(
      onboardingScreenHint(Spots.RIGHT)
  ) { screen, _ ->
    setBackHandler(screen.onCancel)
    // Default MarketTraits are used, so no screen-specific traits change the theme.
    theme(marketTheme, MarketTraits()) {
      adminDistrictPickerPopover(screen)
    }
  }
