package com.squareup.estimates.edit.workflow

import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Renders a bottom sheet dialog showing [buttons].
 */
data class EditEstimateOverflowDialog(
  val buttons: List<SectionElement>,
  val onSectionViewEvent: (InvoiceSectionViewEvent) -> Unit,
  val onDismiss: () -> Unit
) : LayerRendering
