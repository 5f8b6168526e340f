/*
 * Registers the date picker views: the choose-date screen key is bound to its layout shown below,
 * and the custom-date screen key to its own layout shown to the right.
 */
package com.squareup.invoices.workflow.edit.datepicker

import com.squareup.container.spot.Spots
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.datepicker.custom.CustomDateCoordinator
import com.squareup.invoices.workflow.edit.datepicker.custom.CustomDateScreen
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

/**
 * Both bindings go to the BasePosViewBuilder constructor, and each view is built by the matching
 * coordinator factory; the class adds no members beyond implementing ChooseDateViewBuilder.
 */
class RealChooseDateViewBuilder @Inject constructor(
  chooseDateFactory: ChooseDateCoordinator.Factory,
  customDateFactory: CustomDateCoordinator.Factory
) : BasePosViewBuilder(
  bindLayout(
    ChooseDateScreen.KEY,
    R.layout.choose_date_view,
    ScreenHint(spot = Spots.BELOW),
    viewFactory = chooseDateFactory::build
  ),
  bindLayout(
    CustomDateScreen.KEY,
    R.layout.custom_date_view,
    ScreenHint(spot = Spots.RIGHT),
    viewFactory = customDateFactory::build
  )
), ChooseDateViewBuilder
