package com.squareup.invoices.estimates.detail.accept

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * LayerRendering to display to the user to block them from moving forward while we convert the
 * estimate to invoice / autoconvert setting.
 */
object ConvertingDialogScreen : LayerRendering {
}
