/*
 * Shows an editable list of email rows for extra invoice recipients and rebuilds that list from
 * each screen emitted by the stream. attach binds the action bar and container first, then
 * subscribes for as long as the view is attached. Each emission stores the row limit, sets the
 * back handler, reconfigures the action bar and rebuilds the rows: one per recipient, then one
 * blank trailing row. Typing in the trailing row appends a new blank row. Save reads the non-blank
 * rows and passes them to savePressed, while back and the up button call cancelClicked.
 */
package com.squareup.invoices.workflow.edit.additionalrecipients

import android.content.res.Resources
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.text.EmptyTextWatcher
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.findById
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.EmailAutoCompleteFilterAdapter
import com.squareup.widgets.SelectableAutoCompleteEditText
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class AdditionalRecipientsCoordinator(
  private val res: Res,
  private val screens: Observable<AdditionalRecipientScreen>
) : Coordinator() {

  class Factory @Inject constructor(private val res: Res) {
    /**
     * The cast assumes every unwrapped rendering is an AdditionalRecipientScreen, and any other
     * type fails inside the stream.
     */
    fun create(screens: Observable<out Screen<*, *>>) = AdditionalRecipientsCoordinator(
        res,
        screens.map { it.unwrapLayerRendering as AdditionalRecipientScreen }
    )
  }

  private lateinit var actionBar: MarinActionBar
  private lateinit var emailsContainer: LinearLayout
  /**
   * This default holds only until the first emission replaces it, and addEmailView checks against
   * it.
   */
  private var maxRecipientCount: Int = 10

  // Non-blank text of every email row currently in the container.
  private fun getEmails() = (0 until emailsContainer.childCount).asSequence()
      .map { emailsContainer.getChildAt(it) }
      .map { (it as SelectableAutoCompleteEditText).text.toString() }
      .filter { it.isNotBlank() }
      .toList()

  override fun attach(view: View) {
    bindViews(view)

    screens
        .subscribe {
          update(view, it)
        }
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    data: AdditionalRecipientScreen
  ) {
    // This is set before updateEmailViews runs, so the rebuild uses the new limit.
    maxRecipientCount = data.maxRecipientCount
    view.setBackHandler {
      data.cancelClicked.invoke()
    }
    updateActionBar(view.resources, data)
    updateEmailViews(data.recipients)
  }

  private fun updateEmailViews(recipients: List<String>) {
    // Rows are rebuilt from data.recipients, so any typed text that is not in that list is dropped
    // on each emission.
    emailsContainer.removeAllViews()
    recipients.forEach {
      addEmailView(it, false)
    }
    // For example, with a limit of 3 and two recipients there are three rows. With a limit of 2
    // the trailing blank row is skipped.
    addEmailView(canAddExtraView = true)
  }

  private fun addEmailView(email: String = "", canAddExtraView: Boolean) {
    // Rows past the limit are silently not added, including the rows that typing appends.
    if (emailsContainer.childCount < maxRecipientCount) {
      emailsContainer.addView(emailRow(email, canAddExtraView))
    }
  }

  private fun emailRow(
    email: String,
    canAddExtraView: Boolean
  ): SelectableAutoCompleteEditText {
    val emailEditText = Views.inflate<SelectableAutoCompleteEditText>(
        R.layout.pay_invoice_email_row_view_no_plus,
        emailsContainer
    )
    emailEditText.setAdapter(
        EmailAutoCompleteFilterAdapter(
            emailEditText.context,
            res
        )
    )
    // The text is set before the watcher is attached, so prefilled text does not append a row.
    emailEditText.setText(email)
    emailEditText.addTextChangedListener(AdditionalEmailTextWatcher(canAddExtraView))
    return emailEditText
  }

  private fun updateActionBar(
    resources: Resources,
    data: AdditionalRecipientScreen
  ) {
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X,
                resources.getString(R.string.add_recipients_title)
            )
            .showUpButton {
              data.cancelClicked.invoke()
            }
            .setPrimaryButtonText(resources.getString(com.squareup.common.strings.R.string.save))
            .showPrimaryButton {
              // Emails are read when the button is clicked, so the list reflects what is typed
              // then.
              data.savePressed.invoke(getEmails())
            }
            .build()
    )
  }

  private fun bindViews(view: View) {
    // This must run before any update call, because the lateinit fields are read there.
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    emailsContainer = view.findViewById(R.id.emails_container)
  }

  inner class AdditionalEmailTextWatcher(
    private var canAddExtraView: Boolean
  ) : EmptyTextWatcher() {

    /**
     * The first edit of the trailing row appends one blank row and then clears the flag. The new
     * row has its own watcher with the flag set, so the chain continues up to the limit.
     */
    override fun afterTextChanged(editable: Editable) {
      if (canAddExtraView) {
        addEmailView(canAddExtraView = true)
        canAddExtraView = false
      }
    }
  }
}
