/*
 * Binds the send-reminder Screen rendering to its inflated view. The action bar's close button
 * calls onBack, and its primary button passes the typed custom message to onSendReminder. A
 * confirmation line lists the recipient emails. The companion object registers the layout under
 * the Screen's legacy key, so each rendering reaches showRendering through a
 * LayoutRunnerCoordinator. Views are looked up once, at construction, and reused for every later
 * rendering.
 */
package com.squareup.invoices.ui.sendreminder

import android.view.View
import com.squareup.containerconstants.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflow.Screen
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.phrase.Phrase
import com.squareup.text.ListPhrase
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows the send-reminder screen: an optional custom message and the recipients that will
 * receive the reminder.
 */
class SendInvoiceReminderLayoutRunner(private val view: View) :
  LayoutRunner<Screen> {
  /**
   * The presenter of the stable action bar; it gets a fresh config on each rendering.
   */
  private val actionBar = view.findById<ActionBarView>(R.id.stable_action_bar).presenter

  private val reminderMessageEditText =
    view.findById<SelectableEditText>(com.squareup.invoices.applet.impl.R.id.invoice_reminder_custom_message)

  private val reminderMessageConfirmation =
    view.findById<MessageView>(com.squareup.invoices.applet.impl.R.id.invoice_reminder_confirmation_message)

  /**
   * Rebuilds everything from the current rendering, so the button callbacks call into the latest
   * rendering and not an earlier one.
   */
  override fun showRendering(
    rendering: Screen,
    viewEnvironment: ViewEnvironment
  ) {
    val res = view.resources

    // The primary button reads the message field when it is tapped, not when this method runs. A
    // null text becomes an empty string, so onSendReminder always receives a non-null value.
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .showUpButton { rendering.onBack() }
            .setUpButtonGlyphAndText(
              GlyphTypeface.Glyph.X,
              res.getString(com.squareup.invoices.applet.impl.R.string.invoice_send_reminder_title)
            )
            .setUpButtonEnabled(true)
            .setPrimaryButtonEnabled(true)
            .setPrimaryButtonText(
              res.getString(com.squareup.invoices.applet.impl.R.string.invoice_send_reminder_button)
            )
            .showPrimaryButton { rendering.onSendReminder(reminderMessageEditText.text?.toString().orEmpty()) }
            .build()
    )

    // Builds a list formatter from three localized separator strings, so the recipient emails are
    // joined according to the current locale's resources.
    val listPhrase = ListPhrase.from(
        res.getString(com.squareup.utilities.R.string.list_pattern_long_two_separator),
        res.getString(com.squareup.utilities.R.string.list_pattern_long_nonfinal_separator),
        res.getString(com.squareup.utilities.R.string.list_pattern_long_final_separator)
    )
    // Fills the "emails" placeholder of the confirmation template with the joined recipient list;
    // this is redone on every rendering.
    reminderMessageConfirmation.setText(Phrase.from(
          res.getString(com.squareup.invoices.applet.impl.R.string.invoice_send_reminder_confirmation_message)
      )
      .put("emails", listPhrase.format(rendering.recipientEmails))
      .format())
  }

  /**
   * The companion itself is the layout binding: it pairs the Screen key with the
   * send_reminder_view layout and builds a runner per inflated view.
   */
  companion object :
    BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
        Screen::class.asLegacyScreenKey(),
        com.squareup.invoices.applet.impl.R.layout.send_reminder_view,
        ScreenHint(),
        InflaterDelegate.Real,
        { screens, viewEnvironment ->
          LayoutRunnerCoordinator(screens, ::SendInvoiceReminderLayoutRunner, viewEnvironment)
        }
    )
}
