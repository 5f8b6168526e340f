/*
 * Binds the card-cancel feedback prompt layout to a PromptForCardFeedbackRendering. Views are
 * looked up once, when the runner is built. Each showRendering call rewires the back handler, the
 * action bar's up button and the submit click listener to the latest rendering's callbacks, since
 * those lambdas can change between renders. Separately from renderings, a debounced text watcher
 * keeps the submit button enabled only while the field holds non-blank text. The companion object
 * registers this runner for the canceled_card_feedback_view layout.
 */
package com.squareup.balance.squarecard.cancel.feedback.prompt

import android.text.Editable
import android.view.View
import android.widget.TextView
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getValue
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class PromptForCardFeedbackLayoutRunner(private val view: View) :
  LayoutRunner<PromptForCardFeedbackRendering> {
  private val actionBar = NohoActionBar.findIn(view)
  private val feedbackMessage = view.findViewById<MessageView>(R.id.canceled_card_feedback_message)
  private val feedbackField = view.findViewById<TextView>(R.id.canceled_card_feedback)
  private val submitFeedback = view.findViewById<View>(R.id.canceled_card_submit_feedback)

  init {
    // Sets the enabled state before any typing, so an empty field starts with submit disabled.
    updateFeedbackButton()
    feedbackField.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        updateFeedbackButton()
      }
    })
  }

  override fun showRendering(
    rendering: PromptForCardFeedbackRendering,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler { rendering.onBack() }
    updateActionBar(rendering)
    feedbackMessage.setText(rendering.feedbackMessage)
    // Replaced on every render, so a click calls the current rendering's callback with the field's
    // value at click time.
    submitFeedback.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onSubmitFeedback(feedbackField.getValue())
      }
    })
  }

  private fun updateActionBar(rendering: PromptForCardFeedbackRendering) {
    // The X up button goes back the same way as the system back handler set just before.
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.canceled_card_leave_feedback))
            .setUpButton(UpIcon.X) { rendering.onBack() }
            .build()
    )
  }

  // Submitting is only possible once some non-blank feedback has been entered.
  private fun updateFeedbackButton() {
    submitFeedback.isEnabled = feedbackField.getValue().isNotBlank()
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      PromptForCardFeedbackRendering::class,
      layoutId = R.layout.canceled_card_feedback_view,
      hint = ScreenHint(),
      inflater = InflaterDelegate.Real,
      runnerConstructor = ::PromptForCardFeedbackLayoutRunner
  )
}
