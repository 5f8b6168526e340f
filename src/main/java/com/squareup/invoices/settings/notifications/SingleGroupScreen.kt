/*
 * Renders one notification group: its label, its categories with their statuses, and the group
 * toggle state. The eventHandler receives back presses, toggle changes and category taps.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class SingleGroupScreen(
  val groupLabel: String,
  val categories: List<Category>,
  val toggleChecked: Boolean,
  val eventHandler: (Event) -> Unit
) : LayerRendering {

  /**
   * CategoryTapped carries the index that identifies this category.
   */
  data class Category(val name: String, val status: String, val index: Int)

  sealed class Event {
    object BackPressed : Event()
    data class GroupToggled(val isEnabled: Boolean) : Event()
    data class CategoryTapped(val categoryIndex: Int) : Event()
  }

  companion object {
    val KEY: Screen.Key<*, *> = SingleGroupScreen::class.asLegacyScreenKey()
  }
}
