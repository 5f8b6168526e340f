package com.squareup.balance.activity.ui.list.displaying.market

import androidx.recyclerview.widget.RecyclerView
import com.squareup.balance.activity.ui.list.displaying.DisplayActivitiesListChildScreenV2

/**
 * Keeps a reference to the [RecyclerView] and restores its saved layout state.
 */
internal fun RecyclerCustomOnce(
  factory: DisplayActivitiesListChildMarketViewFactory,
  screen: DisplayActivitiesListChildScreenV2
): RecyclerView.() -> Unit =  Unit@{
  // Stored first so the factory can reach this RecyclerView later.
  factory.recyclerView =  this
  // Nothing is restored while no layout manager is attached.
  layoutManager?.onRestoreInstanceState(screen.recyclerSavedInstance)
}
