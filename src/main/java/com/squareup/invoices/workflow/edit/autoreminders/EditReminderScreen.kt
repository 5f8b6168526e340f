/*
 * Describes one reminder being edited as a layer rendering: its day offset, whether it falls
 * before, on or after the date, the message with its character limit, and the callbacks for
 * cancel, save, remove and offset changes.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Rendering for editing a single reminder.
 */
data class EditReminderScreen(
  val days: Int,
  val offsetType: OffsetType,
  val message: WorkflowEditableText,
  val characterLimit: Int,
  val showRemoveButton: Boolean,
  val onCancel: () -> Unit,
  val savePressed: () -> Unit,
  val removeReminder: () -> Unit,
  val offsetChanged: (Int) -> Unit,
  val offsetTypeChanged: (OffsetType) -> Unit
) : LayerRendering {
  companion object {
    val KEY: Screen.Key<*, *> = EditReminderScreen::class.asLegacyScreenKey()
  }

  enum class OffsetType {
    BEFORE, ON, AFTER;

    companion object {
      /**
       * Maps each radio option view id to the offset type it selects, so a checked option can be
       * turned back into an OffsetType.
       */
      val OPTION_ID_MAP: Map<Int, EditReminderScreen.OffsetType> = mapOf(
          R.id.option_before_date to BEFORE,
          R.id.option_on_date to ON,
          R.id.option_after_date to AFTER
      )
    }
  }
}
