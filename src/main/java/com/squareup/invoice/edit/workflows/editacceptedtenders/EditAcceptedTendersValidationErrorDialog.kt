/*
 * Rendering for the validation error dialog, carrying its close callback.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.workflow.pos.legacy.LayerRendering

data class EditAcceptedTendersValidationErrorDialog(val onDismiss: () -> Unit) : LayerRendering
