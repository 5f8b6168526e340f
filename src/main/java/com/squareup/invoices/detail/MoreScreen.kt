/*
 * Rendering for the invoice "more" sheet: display details, button elements, a back callback and
 * events.
 */
package com.squareup.invoices.detail

import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.invoices.DisplayDetails
import com.squareup.workflow.pos.legacy.LayerRendering

data class MoreScreen(
  val displayDetails: DisplayDetails,
  val buttonData: List<SectionElement>,
  val onBack: () -> Unit,
  val events: Screen.Events
) : LayerRendering
