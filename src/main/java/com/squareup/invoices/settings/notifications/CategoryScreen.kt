package com.squareup.invoices.settings.notifications

import com.squareup.protos.invoice.v2.notifications.PreferenceSetting
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.legacy.Screen

/**
 * Provides specific invoice category notification preferences.
 *
 * [name] - The notification category name.
 * [description] - The notification category description.
 * [headerToggleChecked] - Whether the header toggle is checked.
 * [pushSetting] - Null hides the push row.
 * [emailSetting] - Null hides the email row.
 * [eventHandler] - A method to handle user events.
 */
data class CategoryScreen(
  val name: String,
  val description: String,
  val headerToggleChecked: Boolean,
  val pushSetting: PreferenceSetting?,
  val emailSetting: PreferenceSetting?,
  val eventHandler: (Event) -> Unit
) : LayerRendering {

  /**
   * Events sent to eventHandler. Each toggle event carries the new checked state of the row that
   * changed.
   */
  sealed class Event {
    object BackPressed : Event()
    data class CategoryToggled(val isEnabled: Boolean) : Event()
    data class PushToggled(val isEnabled: Boolean) : Event()
    data class EmailToggled(val isEnabled: Boolean) : Event()
  }

  companion object {
    /**
     * Derived from the class, so every CategoryScreen instance shares the same key.
     */
    val KEY: Screen.Key<*, *> = CategoryScreen::class.asLegacyScreenKey()
  }
}
