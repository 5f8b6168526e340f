/*
 * Treats INVOICED, CANCELED and UNKNOWN estimates as not editable, and every other display state
 * as editable.
 */
package com.squareup.invoices.estimates

import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState

fun DisplayState.isEditable(): Boolean = when (this) {
    DisplayState.INVOICED, DisplayState.CANCELED, DisplayState.UNKNOWN -> false
    else -> true
}
