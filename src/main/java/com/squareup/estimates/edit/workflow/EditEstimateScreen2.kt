/*
 * Rendering for the second estimate-editing screen: the screen's data plus callbacks for section
 * events, the bottom button, the overflow menu and back.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow.pos.legacy.LayerRendering

data class EditEstimateScreen2(
  val data: EditEstimate2ScreenData,
  val onSectionViewEvent: (InvoiceSectionViewEvent) -> Unit,
  val bottomButtonClicked: () -> Unit,
  val overflowClicked: () -> Unit,
  val backClicked: () -> Unit
) : LayerRendering
