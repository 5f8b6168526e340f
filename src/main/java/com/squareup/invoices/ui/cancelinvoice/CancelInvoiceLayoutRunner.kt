/*
 * Renders the cancel-invoice confirmation card by copying each new CancelInvoiceWorkflow.Screen
 * into views that are looked up once from the inflated layout. The cancel button reports the state
 * of the notify-recipients toggle back through the screen's onCancel. A shared GlassSpinner is
 * shown while cancellation is in progress and hidden when the view detaches. Binding ties the
 * screen key to the layout and creates one runner for each inflated view.
 */
package com.squareup.invoices.ui.cancelinvoice

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.applet.R
import com.squareup.invoices.ui.CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Disabled
import com.squareup.invoices.ui.CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Hide
import com.squareup.invoices.ui.CancelInvoiceScreen.Data.NotifyRecipientsVisibility.Show
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marketfont.MarketButton
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.findById
import com.squareup.util.onDetach
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.widgets.list.ToggleButtonRow
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class CancelInvoiceLayoutRunner(
  private val view: View,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<CancelInvoiceWorkflow.Screen> {

  private val actionBar =
      view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
  private val confirmationMessageView = view.findById<MessageView>(R.id.confirmation_text)
  private val notifyRecipientToggle = view.findById<ToggleButtonRow>(R.id.notify_recipients)
  private val cancelInvoiceButton = view.findById<MarketButton>(R.id.cancel_invoice_button)
  private val notifyRecipientsNoEmailMessage =
      view.findById<MessageView>(R.id.notify_recipients_helper_text)

  /**
   * A rendering can leave the shared spinner showing, so it is hidden on detach to keep it from
   * outliving this card.
   */
  init {
    view.onDetach {
      glassSpinner.setSpinnerState(
          view.context,
          GlassSpinnerState.Factory.hideSpinner()
      )
    }
  }

  override fun showRendering(
    rendering: CancelInvoiceWorkflow.Screen,
    viewEnvironment: ViewEnvironment
  ) {
    // Disabled forces the toggle off, makes it unusable and shows the no-email helper text. Show
    // only applies the default checked state. The toggle's visibility is settled again after this
    // when block.
    when (val showNotifyRecipientsVisibility = rendering.notifyRecipientsVisibility) {
      is Show -> notifyRecipientToggle.isChecked =
        showNotifyRecipientsVisibility.defaultNotifyRecipients
      Disabled -> {
        notifyRecipientToggle.isChecked = false
        notifyRecipientToggle.isEnabled = false
        notifyRecipientsNoEmailMessage.setVisible()
      }
      Hide -> notifyRecipientToggle.setGone()
    }

    configureActionBar(rendering.title, rendering.onBack)
    // The toggle is visible for Show and Disabled and gone for Hide, which matches the setGone in
    // the Hide branch.
    notifyRecipientToggle.setVisibleOrGone(
        rendering.notifyRecipientsVisibility !is Hide
    )
    confirmationMessageView.text = rendering.helperText
    cancelInvoiceButton.text = rendering.buttonText
    // A new listener is set on every rendering, so a click always calls the latest rendering's
    // onCancel. The toggle is read at click time, so a user's change after rendering is what gets
    // reported.
    cancelInvoiceButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onCancel(
            notifyRecipientToggle.isChecked
        )
      }
    })

    // The spinner state is recomputed on every rendering from cancellationInProgress, so the
    // spinner follows the flag each time a new screen arrives.
    val spinnerUpdate = GlassSpinnerState.Factory.showNonDebouncedSpinner(
        rendering.cancellationInProgress
    )
    glassSpinner.setSpinnerState(view.context, spinnerUpdate)
  }

  private fun configureActionBar(
    title: String,
    onBack: () -> Unit
  ) {
    // Rebuilds the existing action bar config and replaces the up button with an enabled X glyph
    // and the title. Pressing that button calls onBack.
    actionBar.presenter.config = actionBar.presenter.config.buildUpon()
        .apply {
          setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title)
          setUpButtonEnabled(true)
          showUpButton { onBack() }
        }.build()
  }

  /**
   * Maps the CancelInvoiceWorkflow.Screen key to cancel_invoice_view. Each inflated view is
   * wrapped in a LayoutRunnerCoordinator with a new CancelInvoiceLayoutRunner that shares the
   * injected spinner.
   */
  class Binding @Inject constructor(
    private val glassSpinner: GlassSpinner
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CancelInvoiceWorkflow.Screen::class.asLegacyScreenKey(),
      R.layout.cancel_invoice_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View -> CancelInvoiceLayoutRunner(view, glassSpinner) },
            viewEnvironment
        )
      }
  )
}
