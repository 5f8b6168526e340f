/*
 * Builds the body of the activity list blueprint by adding one recycler model. The model shows the
 * successful result's activity items and takes its id and config from resources and the factory.
 * RecyclerCustomOnce hooks up its view.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.list.displaying.DisplayActivitiesListChildScreenV2
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivityResult
import com.squareup.cycler.toDataSource
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.mosaic.core.locals

internal fun ActivityListBlueprint(
  factory: DisplayActivitiesListChildMarketViewFactory,
  result: UiBalanceActivityResult.Success,
  screen: DisplayActivitiesListChildScreenV2
): BlueprintUiModel<Unit>.() -> Unit =  Unit@{
  val model = RecyclerUiModel(createParams()).locals(locals)
  model.id =  R.id.unified_activity_recycler
  // RecyclerCustomOnce stores the RecyclerView on the factory and restores the layout manager
  // state that the screen saved.
  model.customOnce(RecyclerCustomOnce(factory, screen))
  model.config =  factory.recyclerConfig
  // Each activity entry of the success result becomes one item of the recycler's data source.
  model.data =  result.activity.toDataSource()
  add(model)
}
