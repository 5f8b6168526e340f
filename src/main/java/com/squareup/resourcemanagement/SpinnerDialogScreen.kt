/*
 * Stateless layer rendering that asks for the spinner dialog.
 */
package com.squareup.resourcemanagement

import com.squareup.workflow.pos.legacy.LayerRendering

internal object SpinnerDialogScreen : LayerRendering
