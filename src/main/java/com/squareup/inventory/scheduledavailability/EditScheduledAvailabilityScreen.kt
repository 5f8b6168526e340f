/*
 * Describes the screen for editing a scheduled availability as data: the editing state, display
 * text and user callbacks. It binds itself to the edit_scheduled_availability layout, which
 * EditScheduledAvailabilityLayoutRunner draws.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.inventory.scheduledavailability.impl.R
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

/**
 * As a data class, two screens are equal only when every field matches, and the lambda fields
 * match only if they are the same instances.
 */
data class EditScheduledAvailabilityScreen(
  val state: EditScheduledAvailabilityState.EditingSchedule,
  val title: TextModel<CharSequence>,
  val variationName: String?,
  val formattedDate: TextModel<CharSequence>?,
  val formattedTime: TextModel<CharSequence>?,
  val onBack: () -> Unit,
  val onDone: () -> Unit,
  val onSelectDate: () -> Unit,
  val onSelectTime: () -> Unit,
  val onSelectNone: () -> Unit,
  val onSelectSpecifyDateTime: () -> Unit,
) : LayerViewRendering<EditScheduledAvailabilityScreen> {

  /**
   * LayoutRunner.bind inflates the layout and builds the runner from the inflated view through the
   * constructor reference.
   */
  override val viewFactory: ViewFactory<EditScheduledAvailabilityScreen> =
    LayoutRunner.bind(R.layout.edit_scheduled_availability, ::EditScheduledAvailabilityLayoutRunner)
}
