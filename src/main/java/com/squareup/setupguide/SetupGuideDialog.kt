/*
 * Builds a fixed-width dialog from a SetupGuideDialogScreen. It inflates one layout and binds its
 * views first, then sizes the window and fills the icon, title, optional message and buttons from
 * the screen's display data. Button taps go through debounced listeners to the screen's lambdas.
 * The message, the secondary button and cancel-on-outside-touch are set up only when the screen
 * supplies them.
 */
package com.squareup.setupguide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.dialog.GlassDialog
import com.squareup.noho.NohoButton
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView

internal class SetupGuideDialog(
  context: Context,
  screen: SetupGuideDialogScreen
) : GlassDialog(context, com.squareup.noho.R.style.Theme_Noho_Dialog_NoBackground) {

  private lateinit var iconImageView: ImageView
  private lateinit var titleTextView: MessageView
  private lateinit var messageTextView: MessageView
  private lateinit var primaryButton: NohoButton
  private lateinit var secondaryButton: NohoButton

  init {
    val contentView = View.inflate(context, R.layout.setup_guide_dialog_layout, null)
    setContentView(contentView)
    // bindViews must run before the screen block below, because reading a lateinit view before it
    // is assigned throws.
    bindViews(contentView)
    // Width comes from the shared dialog width dimension and height wraps the content; window!!
    // relies on the dialog having a window once content is set.
    window!!.attributes.width =
        context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_dialog_width)
    window!!.attributes.height = WRAP_CONTENT

    with(screen) {
      iconImageView.setVisibleOrGone(true)
      iconImageView.setImageResource(displayData.icon)

      titleTextView.setText(displayData.title)

      // The message view is made visible only for a non-null message, and only then does the title
      // get the extra bottom margin below.
      displayData.message?.let {
        messageTextView.setVisibleOrGone(true)
        messageTextView.setText(it)
      }

      if (displayData.message != null) {
        // Add spacing between the title and the message below it.
        (titleTextView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            titleTextView.resources.getDimensionPixelSize(
                com.squareup.noho.R.dimen.noho_title_over_text_padding
            )
      }

      primaryButton.setText(displayData.primaryButtonText)
      primaryButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onPrimary()
        }
      })

      // A screen with onSecondary must also set secondaryButtonText, or checkNotNull throws
      // IllegalStateException while the dialog is being built.
      onSecondary?.let {
        secondaryButton.setVisibleOrGone(true)
        secondaryButton.setText(checkNotNull(displayData.secondaryButtonText) {
          "No secondary button text set."
        })
        secondaryButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            it()
          }
        })
      }

      // Without onCancel, neither outside-touch cancelling nor a cancel listener is set here.
      onCancel?.let { cancel ->
        setCanceledOnTouchOutside(true)
        setOnCancelListener { cancel() }
      }
    }
  }

  private fun bindViews(contentView: View) {
    iconImageView = contentView.findById(R.id.setup_guide_dialog_icon)
    titleTextView = contentView.findById(R.id.setup_guide_dialog_title)
    messageTextView = contentView.findById(R.id.setup_guide_dialog_message)
    secondaryButton = contentView.findById(R.id.setup_guide_dialog_secondary)
    primaryButton = contentView.findById(R.id.setup_guide_dialog_primary)
  }
}
