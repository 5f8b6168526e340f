/*
 * Fills the completion dialog's views from its screen data and forwards Done taps to the injected
 * Runner. attach drives everything: bindViews sets the lateinit view fields, and then update reads
 * them. Calling update before bindViews would throw an uninitialized-property error. The screen
 * data comes from the key in the view's context, the same key that Factory looked up.
 */
package com.squareup.setupguide

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import javax.inject.Inject

class SetupGuideCompletionDialogCoordinator @Inject constructor(
  private val runner: SetupGuideCompletionDialog.Runner
) : Coordinator() {
  /**
   * These fields are lateinit and are set only in bindViews during attach.
   */
  private lateinit var primaryButtonView: NohoButton
  private lateinit var secondaryButtonView: NohoButton
  private lateinit var iconImageView: ImageView
  private lateinit var titleTextView: MessageView
  private lateinit var messageTextView: MessageView

  override fun attach(view: View) {
    super.attach(view)

    bindViews(view)
    // The data is read from the key at attach time, so changing ScreenData means building a new
    // key.
    val screen = RegisterTreeKey.get(view.context) as SetupGuideCompletionDialog
    update(screen.data)
  }

  private fun bindViews(view: View) {
    iconImageView = Views.findById(view, R.id.setup_guide_dialog_icon)
    titleTextView = Views.findById(view, R.id.setup_guide_dialog_title)
    messageTextView = Views.findById(view, R.id.setup_guide_dialog_message)
    primaryButtonView = Views.findById(view, R.id.setup_guide_dialog_primary)
    secondaryButtonView = Views.findById(view, R.id.setup_guide_dialog_secondary)
  }

  private fun update(data: SetupGuideCompletionDialog.ScreenData) {
    // The icon is shown every time, so iconId must always be a valid drawable.
    Views.setVisibleOrGone(iconImageView, true)
    iconImageView.setImageResource(data.iconId)

    titleTextView.setText(data.titleId)
    // When messageId is null, the message view is set to gone and setText is skipped. The title's
    // bottom margin below is set to the same padding in both cases.
    Views.setVisibleOrGone(messageTextView, data.messageId != null)
    data.messageId?.let { messageId ->
      messageTextView.setText(messageId)
    }
    (titleTextView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
        titleTextView.resources.getDimensionPixelSize(
            com.squareup.noho.R.dimen.noho_title_over_text_padding
        )

    // The label is always the shared Done string, whatever the ScreenData says.
    primaryButtonView.setText(com.squareup.common.strings.R.string.done)
    // The debounced listener calls doClick, which only reports to the runner; any dismissal is
    // left to the runner.
    primaryButtonView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.onDoneClicked()
      }
    })
  }
}
