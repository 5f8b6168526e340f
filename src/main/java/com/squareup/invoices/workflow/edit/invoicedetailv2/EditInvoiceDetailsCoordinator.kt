/*
 * Binds the invoice details edit screen to a stream of screen renderings. On attach it looks up
 * the title, id and message fields, the save-as-default toggle and the action bar. Each rendering
 * then rewrites those views and rebinds back, cancel and save to that rendering's event handler.
 * The same stream also drives a glass spinner from the rendering's progress flag. Save builds its
 * event from the views' contents at the moment of the click.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import android.content.res.Resources
import android.view.View
import com.squareup.common.strings.R
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface.Glyph.X
import com.squareup.invoices.workflow.edit.invoicedetailv2.EditInvoiceDetailsScreen.Event.CancelClicked
import com.squareup.invoices.workflow.edit.invoicedetailv2.EditInvoiceDetailsScreen.Event.SavePressed
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.getValue
import com.squareup.util.hideSoftKeyboardOnDetach
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.SelectableEditText
import com.squareup.widgets.list.ToggleButtonRow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class EditInvoiceDetailsCoordinator(
  private val glassSpinner: GlassSpinner,
  private val screens: Observable<EditInvoiceDetailsScreen>
) : Coordinator() {
  private lateinit var titleEditText: SelectableEditText
  private lateinit var idEditText: SelectableEditText
  private lateinit var messageEditText: SelectableEditText
  private lateinit var saveMessageAsDefaultToggle: ToggleButtonRow

  private lateinit var actionBar: MarinActionBar

  /**
   * Views must be bound before subscribing, because update reads the lateinit fields. Both
   * subscriptions end when the view detaches.
   */
  override fun attach(view: View) {
    bindViews(view)

    // The spinner transform maps each rendering's showProgress to a spinner state without
    // debounce, then passes the rendering on to update.
    screens
        .compose(
            glassSpinner.spinnerTransform {
              GlassSpinnerState.showNonDebouncedSpinner(
                  it.showProgress
              )
            }
        )
        .subscribe { update(view, it) }
        .disposeOnDetach(view)

    // Shows or hides the spinner based on the state fed in by the transform above.
    glassSpinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    data: EditInvoiceDetailsScreen
  ) {
    val eventHandler = data.eventHandler

    // Rebound on each rendering so back always goes to the latest event handler.
    view.setBackHandler { eventHandler(CancelClicked) }

    with(view.resources) {
      updateActionBar(this, data.actionBarTitleRes, eventHandler)
    }

    // Each rendering overwrites the field contents, so any text typed but not yet in the rendering
    // is replaced.
    titleEditText.setText(data.title)
    idEditText.setText(data.id)
    idEditText.isEnabled = !data.disableId

    messageEditText.setText(data.message)
    saveMessageAsDefaultToggle.setVisibleOrGone(data.showSaveMessageAsDefaultToggle)
    // Save reads isChecked even when the toggle is hidden. Unchecking it here makes a hidden
    // toggle report false instead of a stale true.
    if (!data.showSaveMessageAsDefaultToggle) {
      saveMessageAsDefaultToggle.isChecked = false // Reset the toggle's state
    }
  }

  private fun updateActionBar(
    resources: Resources,
    actionBarTitleRes: Int,
    eventHandler: (EditInvoiceDetailsScreen.Event) -> Unit
  ) {
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(X, resources.getString(actionBarTitleRes))
            .showUpButton { eventHandler(CancelClicked) }
            .setPrimaryButtonText(resources.getString(R.string.save))
            .showPrimaryButton { eventHandler(savePressedEvent()) }
            .build()
    )
  }

  /**
   * Reads the three text fields and the toggle into a single SavePressed event.
   */
  private fun savePressedEvent(): EditInvoiceDetailsScreen.Event {
    val title = titleEditText.getValue()
    val id = idEditText.getValue()
    val message = messageEditText.getValue()
    val saveMessageAsDefault = saveMessageAsDefaultToggle.isChecked
    return SavePressed(title, id, message, saveMessageAsDefault)
  }

  private fun bindViews(view: View) {
    titleEditText = view.findViewById<SelectableEditText>(
        com.squareup.features.invoices.shared.edit.workflow.impl.R.id.invoice_details_title
    )
    idEditText = view.findViewById<SelectableEditText>(
        com.squareup.features.invoices.shared.edit.workflow.impl.R.id.invoice_details_id
    )
    messageEditText = view.findViewById<SelectableEditText>(
        com.squareup.features.invoices.shared.edit.workflow.impl.R.id.invoice_details_message
    )
    saveMessageAsDefaultToggle = view.findViewById<ToggleButtonRow>(
        com.squareup.features.invoices.shared.edit.workflow.impl.R.id.save_message_as_default_toggle
    )
    // The action bar comes from a shared container id, and its presenter is what takes the config.
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter

    // Keeps the soft keyboard from staying open after the screen goes away.
    titleEditText.hideSoftKeyboardOnDetach()
    idEditText.hideSoftKeyboardOnDetach()
    messageEditText.hideSoftKeyboardOnDetach()
  }

  class Factory @Inject constructor(private val glassSpinner: GlassSpinner) {
    /**
     * Each rendering is unwrapped from its layer and cast. A rendering of any other type makes the
     * cast fail inside the map.
     */
    fun create(screens: Observable<out Screen<*, *>>): EditInvoiceDetailsCoordinator {
      return EditInvoiceDetailsCoordinator(
          glassSpinner,
          screens.map { it.unwrapLayerRendering as EditInvoiceDetailsScreen }
      )
    }
  }
}
