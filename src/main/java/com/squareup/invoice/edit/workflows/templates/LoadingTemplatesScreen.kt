/*
 * A loading rendering whose dialog is a glass spinner; cancelling that dialog reports back through
 * onBack.
 */
package com.squareup.invoice.edit.workflows.templates

import android.app.Dialog
import android.content.Context
import com.squareup.register.widgets.GlassSpinner
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow.pos.legacy.MarketScreen

data class LoadingTemplatesScreen(val onBack: () -> Unit) : MarketScreen, LayerDialogRendering<LoadingTemplatesScreen> {
  override val dialogForScreen: (LoadingTemplatesScreen, Context) -> Dialog = { _, context ->
    GlassSpinner.createGlassSpinnerDialog(context).apply {
      // Needed for the back key to cancel the dialog and so reach the listener below.
      setCancelable(true)
      setOnCancelListener { onBack() }
    }
  }
}
