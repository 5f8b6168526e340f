/*
 * Binds the setup-payments dialog layout to the screen data that the runner streams. On attach,
 * the views are looked up once, and then each emitted ScreenData goes through update, which fills
 * the icon, title, message and buttons. The subscription is disposed when the view detaches. Both
 * button handlers first ask the runner to go back from the dialog and only then report the click
 * with the data's key.
 */
package com.squareup.setupguide

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import javax.inject.Inject

class SetupPaymentsDialogCoordinator @Inject constructor(
    private val runner: SetupPaymentsDialog.Runner
) : Coordinator() {

  private lateinit var primaryButtonView: NohoButton
  private lateinit var secondaryButtonView: NohoButton
  private lateinit var iconImageView: ImageView
  private lateinit var titleTextView: MessageView
  private lateinit var messageTextView: MessageView

  override fun attach(view: View) {
    super.attach(view)

    // Views must be bound before subscribing, because update writes to the lateinit fields and
    // would throw if data arrived first.
    bindViews(view)

    val screens = runner.setupPaymentsDialogScreenData()
        .subscribe { data -> update(data) }
    // Ties the subscription to the view's lifetime, so emissions stop reaching update once the
    // dialog is detached.
    screens.disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    iconImageView = view.findById(R.id.setup_guide_dialog_icon)
    titleTextView = view.findById(R.id.setup_guide_dialog_title)
    messageTextView = view.findById(R.id.setup_guide_dialog_message)
    primaryButtonView = view.findById(R.id.setup_guide_dialog_primary)
    secondaryButtonView = view.findById(R.id.setup_guide_dialog_secondary)
  }

  private fun update(data: SetupPaymentsDialog.ScreenData) {
    // The icon, the message and the secondary button are optional, and each is made visible only
    // when its id is non-null.
    data.iconId?.let {
      iconImageView.setVisibleOrGone(true)
      iconImageView.setImageResource(it)
    }

    titleTextView.setText(data.titleId)

    data.messageId?.let {
      messageTextView.setVisibleOrGone(true)
      messageTextView.setText(it)
      // When a message is shown, the title gets the shared title-over-text padding as its bottom
      // margin to space it from the message.
      val params = titleTextView.layoutParams as ViewGroup.MarginLayoutParams
      params.bottomMargin = titleTextView.resources.getDimensionPixelSize(
          com.squareup.noho.R.dimen.noho_title_over_text_padding)
    }

    primaryButtonView.setText(data.primaryButtonId)

    // Every emission sets a new listener, which replaces the previous one, so a click always
    // reports the key of the most recent data.
    primaryButtonView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.goBackFromSetupPaymentsDialog()
        runner.onSetupPaymentsDialogPrimaryClicked(data.key)
      }
    })

    data.secondaryButtonId?.let { buttonId ->
      secondaryButtonView.setVisibleOrGone(true)
      secondaryButtonView.setText(buttonId)
      secondaryButtonView.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          runner.goBackFromSetupPaymentsDialog()
          runner.onSetupPaymentsDialogSecondaryClicked(data.key)
        }
      })
    }
  }
}
