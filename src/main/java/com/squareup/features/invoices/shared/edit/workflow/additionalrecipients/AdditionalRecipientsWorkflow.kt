/*
 * Declares the workflow type that takes additional-recipient input, emits an
 * AdditionalRecipientsResult and renders screens keyed by layer.
 */
package com.squareup.features.invoices.shared.edit.workflow.additionalrecipients

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.AdditionalRecipientsResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface AdditionalRecipientsWorkflow :
  Workflow<
    AdditionalRecipientsInput,
    AdditionalRecipientsResult,
    Map<PosLayering, Screen<*, *>>
    > {

  companion object {
    /**
     * Props holding an empty recipient list.
     */
    val IGNORED_PROPS = AdditionalRecipientsInput(emptyList())
  }
}
