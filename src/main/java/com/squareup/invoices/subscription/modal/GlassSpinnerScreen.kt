/*
 * Renders one stateless screen as a glass spinner dialog.
 */
package com.squareup.invoices.subscription.modal

import android.app.Dialog
import android.content.Context
import com.squareup.register.widgets.GlassSpinner
import com.squareup.workflow.pos.LayerDialogRendering

/** Shows a [GlassSpinner] dialog. */
object GlassSpinnerScreen : LayerDialogRendering<GlassSpinnerScreen> {
  /**
   * Ignores the screen argument, since the object holds no state.
   */
  override val dialogForScreen: (GlassSpinnerScreen, Context) -> Dialog = { _, context ->
    GlassSpinner.createGlassSpinnerDialog(context)
  }
}
