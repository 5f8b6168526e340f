/*
 * Connects the cancel-invoice card's views to the runner's stream of screen data, and sends the
 * cancel request when the button is tapped. On attach it looks up the views and then subscribes
 * twice to the same stream. The first subscription uses only the first item, to set the
 * notify-recipients toggle's starting checked, enabled and visible state. The second handles every
 * item, refreshing the texts, the button handler and the toggle's visibility, while the glass
 * spinner follows each item's busy flag. Every subscription is disposed when the view detaches.
 */
package com.squareup.invoices.ui

import android.view.View
import com.squareup.containerconstants.R
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.ui.CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Disabled
import com.squareup.invoices.ui.CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Hide
import com.squareup.invoices.ui.CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Show
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marketfont.MarketButton
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.MessageView
import com.squareup.widgets.list.ToggleButtonRow
import javax.inject.Inject

class CancelInvoiceCoordinator @Inject constructor(
  private val runner: CancelInvoiceScreen.Runner,
  private val glassSpinner: GlassSpinner
) : Coordinator() {

  private lateinit var actionBar: ActionBarView
  private lateinit var confirmationMessageView: MessageView
  private lateinit var notifyRecipientToggle: ToggleButtonRow
  private lateinit var cancelInvoiceButton: MarketButton
  private lateinit var notifyRecipientsNoEmailMessage: MessageView

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    // This is the checked state before any data arrives, and the first emission below overrides
    // it.
    notifyRecipientToggle.setChecked(true)

    glassSpinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)

    // firstOrError sets the toggle state only once, so later items, such as a change to the busy
    // flag, do not undo a choice the user has already made.
    runner.cancelInvoiceScreenData()
        .firstOrError()
        .subscribe { data ->
          when (data.notifyRecipientsVisibility) {
            is Show -> notifyRecipientToggle.setChecked(data.notifyRecipientsVisibility.defaultNotifyRecipients)
            // Disabled means the toggle is forced off and can't be changed, and the helper message
            // is shown in its place.
            Disabled -> {
              notifyRecipientToggle.setChecked(false)
              notifyRecipientToggle.setEnabled(false)
              Views.setVisible(notifyRecipientsNoEmailMessage)
            }
            // The check is cleared as well as the row being hidden, so a tap on the cancel button
            // always passes false for notifyRecipients.
            Hide -> {
              notifyRecipientToggle.setChecked(false)
              Views.setGone(notifyRecipientToggle)
            }
          }
        }
        .disposeOnDetach(view)

    // spinnerTransform maps each item to a spinner state through spinnerData, so the spinner shows
    // whenever isBusy is true.
    runner.cancelInvoiceScreenData()
        .compose(glassSpinner.spinnerTransform { data -> spinnerData(data) })
        .subscribe { data ->
          Views.setVisibleOrGone(notifyRecipientToggle, data.notifyRecipientsVisibility !is Hide)
          configureActionBar(data.title)
          confirmationMessageView.text = data.helperText
          cancelInvoiceButton.text = data.buttonText
          // The listener is replaced on each emission, so it always sends that item's
          // issueRefundAfterCancel, while the notify flag is read from the toggle when the button
          // is tapped.
          cancelInvoiceButton.setOnClickListener {
            runner.cancelInvoice(notifyRecipientToggle.isChecked, data.issueRefundAfterCancel)
          }
        }
        .disposeOnDetach(view)
  }

  private fun spinnerData(
    screenData: CancelInvoiceScreen.Data
  ): GlassSpinnerState {
    return GlassSpinnerState.showNonDebouncedSpinner(screenData.isBusy)
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, R.id.stable_action_bar)
    confirmationMessageView = Views.findById(view, com.squareup.invoices.applet.R.id.confirmation_text)
    notifyRecipientToggle = Views.findById(view, com.squareup.invoices.applet.R.id.notify_recipients)
    cancelInvoiceButton = Views.findById(view, com.squareup.invoices.applet.R.id.cancel_invoice_button)
    notifyRecipientsNoEmailMessage =
      Views.findById(view, com.squareup.invoices.applet.R.id.notify_recipients_helper_text)
  }

  /**
   * Builds on the action bar's current config so that only the up button changes, showing an X
   * glyph with the title and going back through the runner when tapped.
   */
  private fun configureActionBar(title: String) {
    val config = actionBar.presenter
        .config
        .buildUpon()
    config.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title)
        .setUpButtonEnabled(true)
        .showUpButton { runner.goBackFromCancelScreen() }
    actionBar.presenter.config = config.build()
  }
}
