/*
 * Drives the email-entry view. It scrubs typed text, keeps the done button enabled only while the
 * text is a valid email, and sends BackPressed or EmailSelected events to the relay. The
 * constructor finds the views and adds the text watchers a single time. showRendering runs for
 * each rendering: it replaces the click, back and editor listeners, applies any prefilled email
 * and recomputes the button state. It also arranges for the soft keyboard to be hidden when the
 * view leaves the window.
 */
package com.squareup.egiftcard.activation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.internal.R
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.text.EmailScrubber
import com.squareup.text.Emails
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class ChooseEmailLayoutRunner(
  private val view: View,
  private val eventsRelay: ActivateEGiftCardEventsRelay
) : LayoutRunner<ChooseEmailScreen> {
  private val backButton = view.findViewById<SquareGlyphView>(R.id.egiftcard_actionbarbutton)
  private val emailEditText =
    view.findViewById<NohoEditText>(R.id.egiftcard_choose_email_edit_text)
  private val doneButton = view.findViewById<NohoButton>(R.id.egiftcard_done)

  private fun emailText() = emailEditText.text.toString()

  init {
    // The watchers are added once for the view; every rendering shares them.
    emailEditText.addTextChangedListener(EmailScrubber.watcher(emailEditText))
    emailEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, including setText from a prefill, so the button follows the
        // current text.
        doneButton.isEnabled = Emails.isValid(emailText())
      }

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }
    })
  }

  override fun showRendering(
    rendering: ChooseEmailScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The listener removes itself on the first detach, so each registration hides the keyboard at
    // most once.
    val onViewAttachedToWindow = object : View.OnAttachStateChangeListener {
      override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        Views.hideSoftKeyboard(v)
      }

      override fun onViewAttachedToWindow(v: View) {
      }
    }

    // Hide the keyboard now if detached, otherwise once the view detaches.
    if (!ViewCompat.isAttachedToWindow(view)) {
      Views.hideSoftKeyboard(view)
    } else {
      view.addOnAttachStateChangeListener(onViewAttachedToWindow)
    }

    // The system back action and the action bar button send the same event.
    view.setBackHandler { eventsRelay.sendEvent(ActivateEGiftCardEvent.BackPressed) }

    backButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        eventsRelay.sendEvent(ActivateEGiftCardEvent.BackPressed)
      }
    })

    // Returning true consumes the send action. Any other action, or send with an invalid email,
    // returns false and leaves the key to default handling.
    emailEditText.setOnEditorActionListener { _, actionId, _ ->
      val isActionSend = actionId == EditorInfo.IME_ACTION_SEND && Emails.isValid(emailText())
      if (isActionSend) {
        eventsRelay.sendEvent(ActivateEGiftCardEvent.EmailSelected(emailText()))
      }
      isActionSend
    }

    doneButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // There is no validity check here, because the button stays disabled unless the text
        // passes Emails.isValid.
        eventsRelay.sendEvent(ActivateEGiftCardEvent.EmailSelected(emailText()))
      }
    })

    // A null prefill keeps the current text; a non-null one replaces whatever was typed, on every
    // rendering that carries it.
    rendering.emailPrefill?.let { emailEditText.setText(it) }
    // Set directly because a rendering without a prefill triggers no watcher, yet the text may
    // already be present.
    doneButton.isEnabled = Emails.isValid(emailText())
  }
}
