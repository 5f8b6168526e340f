/*
 * Defines the home tab's renderings: a loading state, or the cards state with a business name, a
 * card data source and a header callback. toLegacyScreen wraps either variant under the same KEY
 * with disabled input.
 */
package com.squareup.invoices.home

import com.squareup.cycler.DataSource
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

sealed class HomeScreen : LayerRendering {

  /**
   * The shared KEY is cast to the key type Screen needs here.
   */
  @Suppress("UNCHECKED_CAST")
  fun toLegacyScreen(): Screen<HomeScreen, Unit> =
    Screen(KEY as Screen.Key<HomeScreen, Unit>, this, WorkflowInput.disabled())

  object LoadingScreen : HomeScreen()

  data class CardsScreen(
    val businessName: String,
    val cardsDataSource: DataSource<HomeCardData>,
    val onHeaderActionClicked: () -> Unit
  ) : HomeScreen()

  companion object {
    val KEY = HomeScreen::class.asLegacyScreenKey()
  }
}
