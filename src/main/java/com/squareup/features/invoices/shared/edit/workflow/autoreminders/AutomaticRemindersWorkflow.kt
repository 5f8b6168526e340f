/*
 * Declares the workflow type for editing automatic reminders: it takes reminder props, emits
 * AutomaticRemindersOutput and renders screens keyed by layer.
 */
package com.squareup.features.invoices.shared.edit.workflow.autoreminders

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.AutomaticRemindersOutput
import com.squareup.invoices.workflow.edit.AutomaticRemindersProps
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface AutomaticRemindersWorkflow :
  Workflow<
  AutomaticRemindersProps,
  AutomaticRemindersOutput,
  Map<PosLayering, Screen<*, *>>
> {
  companion object {
    /**
     * Props where both the current and default reminder lists are empty config lists, and the
     * settings come from an unset builder.
     */
    val IGNORED_PROPS = AutomaticRemindersProps(
      remindersListInfo = InvoiceRemindersListInfo.ConfigsInfo(
        configs = emptyList()
      ),
      defaultList = InvoiceRemindersListInfo.ConfigsInfo(
        configs = emptyList()
      ),
      reminderSettings = UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings.Builder().build(),
    )
  }
}
