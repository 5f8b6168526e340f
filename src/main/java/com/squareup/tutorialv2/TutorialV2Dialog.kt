/*
 * Builds a full-width tutorial dialog from a TutorialV2DialogScreen.Prompt that the user cannot
 * cancel. The constructor inflates the layout and finds the title, content, icon and two button
 * views under the window's decor view. It fills them by evaluating the prompt's text models
 * against the context. Each button runs its callback and then dismisses the dialog. The secondary
 * button is hidden when the prompt has no secondary text, so its callback is then never wired.
 */
package com.squareup.tutorialv2

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.squareup.debounce.onClickDebounced
import com.squareup.dialog.GlassDialog
import com.squareup.util.Views
import com.squareup.widgets.MessageView

/**
 * A simple dialog interface with a primary and an optional secondary button, consistent with
 * TutorialV2DialogScreen.
 */
class TutorialV2Dialog(
  context: Context,
  prompt: TutorialV2DialogScreen.Prompt,
  onPrimaryButtonTapped: () -> Unit,
  onSecondaryButtonTapped: () -> Unit
) : GlassDialog(context, com.squareup.noho.R.style.Theme_Noho_Dialog_NoBackground) {

  init {
    setContentView(com.squareup.tutorialv2.ui.R.layout.tutorial2_dialog)
    // Back presses and outside touches do not close the dialog, so the user closes it by tapping a
    // button, which runs that button's callback first.
    setCancelable(false)
    setCanceledOnTouchOutside(false)

    // The window is assumed to exist once content is set; its width is widened to fill the screen
    // horizontally before the views are looked up.
    val window = window!!
    window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
    val dialogView = window.decorView

    val content = Views.findById<MessageView>(
        dialogView, com.squareup.tutorialv2.ui.R.id.tutorial_dialog_content
    )
    val primaryButton = Views.findById<Button>(
        dialogView, com.squareup.tutorialv2.ui.R.id.tutorial_dialog_primary
    )
    val secondaryButton = Views.findById<Button>(
        dialogView, com.squareup.tutorialv2.ui.R.id.tutorial_dialog_secondary
    )
    val titleView = Views.findById<MessageView>(
        dialogView, com.squareup.tutorialv2.ui.R.id.tutorial_dialog_title
    )
    val icon = Views.findById<ImageView>(
        dialogView, com.squareup.tutorialv2.ui.R.id.tutorial_dialog_icon
    )

    titleView.text = prompt.title.evaluate(context)
    content.text = prompt.content.evaluate(context)
    primaryButton.text = prompt.primaryButtonText.evaluate(context)
    // The callback runs before dismiss, so whatever it posts happens while the dialog is still
    // showing; debouncing keeps a quick double tap from firing it twice.
    primaryButton.onClickDebounced {
      onPrimaryButtonTapped()
      dismiss()
    }
    val secondaryButtonText = prompt.secondaryButtonText
    if (secondaryButtonText == null) {
      secondaryButton.visibility = View.GONE
    } else {
      secondaryButton.text = secondaryButtonText.evaluate(context)
      secondaryButton.onClickDebounced {
        onSecondaryButtonTapped()
        dismiss()
      }
    }
    icon.setImageResource(prompt.iconId)
  }
}
