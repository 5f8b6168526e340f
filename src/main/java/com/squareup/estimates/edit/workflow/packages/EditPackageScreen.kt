package com.squareup.estimates.edit.workflow.packages

import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow.pos.legacy.LayerRendering

/** The view model for [EditPackageLayoutRunner]. */
data class EditPackageScreen(
  val data: EditPackageScreenData,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
  val onOverflow: () -> Unit,
  val onSectionViewEvent: (InvoiceSectionViewEvent) -> Unit,
) : LayerRendering
