/*
 * Drives the checkout link section of the item editing screen from CheckoutLinkSectionData values.
 * bind must run before update, because every later call uses the lateinit view fields it fills.
 * update shows or hides the container. For a shown section it switches between the loading, link
 * data and error states. The last link data drawn is kept so an update failure can redraw it under
 * an error label, and toggle changes and link clicks go to EditItemMainPresenter.
 */
package com.squareup.ui.items

import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.edititem.R
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.singleLineLabel
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import javax.inject.Inject

class CheckoutLinkSectionUiHelper @Inject constructor(
  private val editItemMainPresenter: EditItemMainPresenter
) {
  private lateinit var checkoutLinkContainer: View
  private lateinit var checkoutLinkToggle: NohoCheckableRow
  private lateinit var checkoutLinkRow: NohoRow
  private lateinit var checkoutLinkShareHelpText: MessageView
  private lateinit var progressBar: ProgressBar
  private lateinit var errorMessage: NohoLabel

  /**
   * Stays null until the first CheckoutLinkData is drawn. In that case an UpdateStatusError only
   * shows the error label over whatever is on screen.
   */
  private var lastCheckoutLinkData: CheckoutLinkStatus.CheckoutLinkData? = null

  fun bind(view: View) {
    checkoutLinkContainer = view.findById(R.id.checkout_link_container)
    checkoutLinkToggle = view.findById(R.id.checkout_link_toggle)
    checkoutLinkRow = view.findById<NohoRow>(R.id.checkout_link).apply {
      singleLineLabel(TextUtils.TruncateAt.END)
    }
    checkoutLinkShareHelpText = view.findById(R.id.checkout_link_share_help_text)
    progressBar = view.findById(R.id.checkout_link_loading_progress_bar)
    errorMessage = view.findById(R.id.checkout_link_error_message)
  }

  fun update(checkoutLinkSectionData: CheckoutLinkSectionData) {
    when (checkoutLinkSectionData) {
      is CheckoutLinkSectionData.ShowCheckoutLinkSection -> {
        checkoutLinkContainer.setVisible()
        updateCheckoutLinkUi(checkoutLinkSectionData.status)
      }
      CheckoutLinkSectionData.HideCheckoutLinkSection -> {
        checkoutLinkContainer.setGone()
      }
    }
  }

  private fun updateCheckoutLinkUi(status: CheckoutLinkStatus) {
    // Every status first hides the error label, and only UpdateStatusError shows it again.
    errorMessage.setGone()
    when (status) {
      CheckoutLinkStatus.Loading -> {
        progressBar.setVisible()
        checkoutLinkRow.setGone()
        // While loading, both the row and its checkable part are disabled, so the toggle can't be
        // flipped until data arrives.
        checkoutLinkToggle.isEnabled = false
        checkoutLinkToggle.isCheckableEnabled = false
      }
      is CheckoutLinkStatus.CheckoutLinkData -> {
        showCheckoutLinkData(status)
        lastCheckoutLinkData = status
      }
      is CheckoutLinkStatus.Error -> {
        showError(status)
      }
    }
  }

  private fun showCheckoutLinkData(checkoutLinkData: CheckoutLinkStatus.CheckoutLinkData) {
    progressBar.setGone()
    checkoutLinkToggle.isEnabled = true
    checkoutLinkToggle.isCheckableEnabled = true
    // Detach the listener so restoring the checked state doesn't report a change.
    checkoutLinkToggle.onCheckedChange = null
    checkoutLinkToggle.setChecked(checkoutLinkData.isEnabled)
    // The presenter gets a copy of the drawn data with only isEnabled replaced; switching off
    // sends the same url with isEnabled false.
    checkoutLinkToggle.onCheckedChange = { _, isChecked ->
      editItemMainPresenter.checkoutLinksToggleChanged(
          checkoutLinkData.copy(isEnabled = isChecked))
    }

    checkoutLinkRow.label = checkoutLinkData.url
    checkoutLinkRow.action =
        NohoRow.Action.ActionLink(
            checkoutLinkRow.context.getString(
                R.string.checkout_link_share_link
            ),
            true
        ) { onClickCheckoutLink() }
    // Tapping the row and tapping its share action both go through onClickCheckoutLink, but only
    // row taps are debounced.
    checkoutLinkRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onClickCheckoutLink()
      }
    })
    // The link row is shown only while the link is enabled, and the help text is switched to
    // match.
    checkoutLinkRow.setVisibleOrGone(checkoutLinkData.isEnabled)
    updateCheckoutLinkHelpText(checkoutLinkData.isEnabled)
    lastCheckoutLinkData = checkoutLinkData
  }

  private fun updateCheckoutLinkHelpText(isToggleOn: Boolean) {
    when (isToggleOn) {
      true -> checkoutLinkShareHelpText.setText(
          R.string.checkout_link_help_text_toggle_on
      )
      false -> checkoutLinkShareHelpText.setText(
          R.string.checkout_link_help_text_toggle_off
      )
    }
  }

  private fun showError(error: CheckoutLinkStatus.Error) {
    when (error) {
      CheckoutLinkStatus.Error.CheckStatusError -> {
        // A failure to check the status hides the whole section.
        checkoutLinkContainer.setGone()
      }
      CheckoutLinkStatus.Error.UpdateStatusError -> {
        // Redrawing the last data puts the toggle back to its previous state. The presenter is not
        // notified, because the listener is detached around setChecked.
        lastCheckoutLinkData?.let { showCheckoutLinkData(it) }
        errorMessage.setVisible()
      }
    }
  }

  private fun onClickCheckoutLink() {
    // The presenter hears about a click only while the row is enabled.
    if (checkoutLinkRow.isEnabled) {
      editItemMainPresenter.checkoutLinkClicked()
    }
  }
}
