/*
 * Shows the shared glass spinner as a layer dialog. The rendering holds no data, so the lambda
 * ignores it and uses only the context.
 */
package com.squareup.invoice.edit.workflows.send

import android.app.Dialog
import android.content.Context
import com.squareup.register.widgets.GlassSpinner
import com.squareup.workflow.pos.LayerDialogRendering

/** Shows the [GlassSpinner] in a dialog. */
object GlassSpinnerScreen : LayerDialogRendering<GlassSpinnerScreen> {

  override val dialogForScreen: (GlassSpinnerScreen, Context) -> Dialog =
    { _, context ->
      GlassSpinner.createGlassSpinnerDialog(context)
    }
}
