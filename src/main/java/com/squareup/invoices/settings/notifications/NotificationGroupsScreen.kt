/*
 * Describes the notification groups list as a sealed rendering with three states: loading, loaded
 * groups, and a load failure. Each state carries the handler that the view calls with back or
 * group-tap events. toLegacyScreen wraps whichever state is current in a legacy Screen under one
 * shared KEY.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.receiving.FailureMessage
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

sealed class NotificationGroupsScreen : LayerRendering {

  abstract val eventHandler: (Event) -> Unit

  data class Loading(
    override val eventHandler: (Event) -> Unit
  ) : NotificationGroupsScreen()

  data class Loaded(
    val groups: List<Group>,
    override val eventHandler: (Event) -> Unit
  ) : NotificationGroupsScreen() {

    /**
     * The index is the group's position in the source list, and GroupTapped sends it back.
     */
    data class Group(val label: String, val notificationStatus: String, val index: Int)
  }

  data class ErrorLoading(
    val failureMessage: FailureMessage,
    override val eventHandler: (Event) -> Unit
  ) : NotificationGroupsScreen()

  sealed class Event {
    object BackPressed : Event()
    data class GroupTapped(val groupIndex: Int) : Event()
  }

  /**
   * The workflow input is disabled, so events reach the workflow only through eventHandler.
   */
  fun toLegacyScreen() = Screen(KEY, this, WorkflowInput.disabled())

  companion object {
    val KEY = NotificationGroupsScreen::class.asLegacyScreenKey()
  }
}
