/*
 * Contract for a template-picking workflow. It takes a flag saying whether selection is disabled
 * and renders screens keyed by MainAndModal. It ends by emitting either Cancelled or the chosen
 * template.
 */
package com.squareup.invoice.edit.workflows.templates

import android.os.Parcelable
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlinx.parcelize.Parcelize

interface TemplateSelectionWorkflow : Workflow<TemplateSelectionWorkflow.Props, TemplateSelectionWorkflow.Output, Map<MainAndModal, Screen<*, *>>> {
  @Parcelize
  data class Props(val disableSelection: Boolean) : Parcelable
  sealed class Output {
    object Cancelled : Output()
    data class Selected(val template: InvoiceTemplate) : Output()
  }
}
