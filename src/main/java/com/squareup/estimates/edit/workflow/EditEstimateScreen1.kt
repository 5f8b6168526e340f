/*
 * Bundles the estimate-editing screen data with callbacks for section view events and the
 * bottom-button, overflow and close clicks, as a layer rendering.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Data-class equality also compares the callback lambdas.
 */
data class EditEstimateScreen1(
  val data: EditEstimate1ScreenData,
  val onSectionViewEvent: (InvoiceSectionViewEvent) -> Unit,
  val bottomButtonClicked: () -> Unit,
  val overflowClicked: () -> Unit,
  val closeClicked: () -> Unit,
) : LayerRendering
