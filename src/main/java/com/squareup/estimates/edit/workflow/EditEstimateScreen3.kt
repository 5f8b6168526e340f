package com.squareup.estimates.edit.workflow

import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen model for editing an estimate.
 *
 * @param [data] Screen data used for populating views.
 * @param [onSectionViewEvent] Callback for events from the section views.
 * @param [bottomButtonClicked] Callback for clicking the bottom button.
 * @param [overflowClicked] Callback for clicking the overflow button.
 * @param [backClicked] Callback for clicking back.
 */
public data class EditEstimateScreen3(
  val data: EditEstimate3ScreenData,
  val onSectionViewEvent: (InvoiceSectionViewEvent) -> Unit,
  val bottomButtonClicked: () -> Unit,
  val overflowClicked: () -> Unit,
  val backClicked: () -> Unit
) : LayerRendering
