/*
 * Drives the upload-success confirmation view. On attach it finds the action bar and glyph
 * message, then shows a check glyph and the success title. After that it rebinds to each screen
 * emitted. Both the X up button and the back handler send UploadSuccessDone to the current
 * workflow input, so either exit ends the confirmation.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import kotlin.Unit

class UploadSuccessConfirmationCoordinator(
  private val screens: Observable<Screen<Unit, InvoiceAttachmentEvent>>
) : Coordinator() {

  private lateinit var actionBar: MarinActionBar
  private lateinit var glyphMessageView: MarinGlyphMessage

  override fun attach(view: View) {
    super.attach(view)
    // This must run before anything else touches the lateinit fields, which throw if read before
    // they are set.
    bindViews(view)
    glyphMessageView.setGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK)
    glyphMessageView.setTitle(view.resources.getString(R.string.upload_success))

    // Each emission replaces the action bar config and back handler with ones aimed at the newest
    // workflow input. The subscription is disposed when the view detaches.
    screens.subscribe { screen -> update(view, screen.workflow) }
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>
  ) {
    updateActionBar(workflowInput)
    view.setBackHandler {
      workflowInput.sendEvent(InvoiceAttachmentEvent.UploadSuccessDone)
    }
  }

  private fun updateActionBar(
    workflowInput: WorkflowInput<InvoiceAttachmentEvent>
  ) {
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .updateUpButtonGlyph(GlyphTypeface.Glyph.X)
            .setUpButtonEnabled(true)
            .showUpButton {
              workflowInput.sendEvent(InvoiceAttachmentEvent.UploadSuccessDone)
            }
            .build()
    )
  }

  private fun bindViews(view: View) {
    // The action bar id comes from the container's resources, not this module's R.
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    glyphMessageView = view.findById(R.id.confirmation_glyph_message)
  }
}
