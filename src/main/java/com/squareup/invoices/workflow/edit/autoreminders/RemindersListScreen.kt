package com.squareup.invoices.workflow.edit.autoreminders

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Rendering data paired with the callbacks through which the screen reports user input.
 */
data class RemindersListScreen(
  val remindersEnabled: Boolean,
  val reminders: List<ReminderRow>,
  val showAddReminder: Boolean,
  /**
   * Extra information for this list; or null if no extra information needs to be displayed.
   */
  val helperText: String? = null,
  val backPressed: () -> Unit,
  val remindersToggled: (Boolean) -> Unit,
  val reminderPressed: (Int) -> Unit,
  val addReminder: () -> Unit
) : LayerRendering {
  companion object {
    /**
     * One key for every instance, taken from the class alone.
     */
    val KEY: Screen.Key<*, *> = RemindersListScreen::class.asLegacyScreenKey()
  }
}
