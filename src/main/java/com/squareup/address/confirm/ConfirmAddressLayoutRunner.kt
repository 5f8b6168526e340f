/*
 * Shows a screen where the user picks either the original or the recommended shipping address,
 * using two checkable rows that are kept mutually exclusive. Factory receives the injected diff
 * helper and builds one runner per inflated view; the runner looks up its child views once, when
 * it is constructed. Each showRendering call hides the keyboard, wires back navigation, rebuilds
 * the action bar, fills both address labels and attaches the listeners again. Because the
 * listeners are attached on every call, they always invoke the callbacks of the latest rendering.
 */
package com.squareup.address.confirm

import android.view.View
import com.squareup.address.diff.AddressDiffVisualHelper
import com.squareup.address.workflow.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.hideSoftKeyboard
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class ConfirmAddressLayoutRunner private constructor(
  private val view: View,
  private val addressDiffVisualHelper: AddressDiffVisualHelper
) : LayoutRunner<ConfirmAddressScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val recommendLayout: NohoLinearLayout =
      view.findViewById(R.id.recommended_address_layout)
  private val originalLayout: NohoLinearLayout =
      view.findViewById(R.id.original_address_layout)
  private val recommendOption: NohoCheckableRow =
      view.findViewById(R.id.recommended_option)
  private val originalOption: NohoCheckableRow =
      view.findViewById(R.id.original_option)
  private val recommendAddress: NohoLabel =
      view.findViewById(R.id.recommended_address)
  private val originalAddress: NohoLabel =
      view.findViewById(R.id.original_address)

  /**
   * The recommended row starts checked before any listener exists, so this default does not call
   * onRecommendedAddressSelected.
   */
  init {
    recommendOption.isChecked = true
  }

  override fun showRendering(
    rendering: ConfirmAddressScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.hideSoftKeyboard()
    // The back handler is replaced on each rendering, so it always uses the current onBackClicked.
    view.setBackHandler(rendering.onBackClicked)

    updateActionBar(rendering)

    updateAddressFieldTexts(rendering)

    // Tapping anywhere in an address block checks its row, which then triggers the matching
    // checked-change listener below.
    recommendLayout.setOnClickListener { recommendOption.isChecked = true }
    originalLayout.setOnClickListener { originalOption.isChecked = true }
    // Checking one row unchecks the other, so only one row stays selected; the callback gets false
    // for the original row and true for the recommended row. An uncheck arrives with isChecked
    // false and is ignored, so only the newly checked row reports.
    originalOption.onCheckedChange { _, isChecked ->
      if (isChecked) {
        recommendOption.isChecked = false
        rendering.onRecommendedAddressSelected.invoke(false)
      }
    }
    recommendOption.onCheckedChange { _, isChecked ->
      if (isChecked) {
        originalOption.isChecked = false
        rendering.onRecommendedAddressSelected.invoke(true)
      }
    }
  }

  private fun updateActionBar(rendering: ConfirmAddressScreen) {
    // Starting from the current config keeps any settings not overridden here; the up arrow and
    // the Done button forward to the rendering's callbacks.
    actionBar.setConfig(
        actionBar
            .config
            .buildUpon()
            .setTitle(ResourceString(R.string.confirm_shipping_address_title))
            .setTitleCentered(true)
            .setUpButton(
                UpIcon.BACK_ARROW,
                rendering.onBackClicked
            )
            .setActionButton(
                NohoActionButtonStyle.PRIMARY,
                ResourceString(com.squareup.common.strings.R.string.done),
                command = rendering.onDoneClicked
            )
            .build()
    )
  }

  private fun updateAddressFieldTexts(rendering: ConfirmAddressScreen) {
    addressDiffVisualHelper
        .addressTextsForDisplay(
            rendering.addressDiffResult,
            rendering.firstName,
            rendering.lastName
        ).run {
          // The helper returns a pair: first holds the original address text and second the
          // recommended text, each resolved against the view's context.
          originalAddress.setText(first.evaluate(view.context))
          recommendAddress.setText(second.evaluate(view.context))
        }
  }

  class Factory @Inject constructor(
    private val addressDiffVisualHelper: AddressDiffVisualHelper
  ) {
    fun create(view: View): ConfirmAddressLayoutRunner {
      return ConfirmAddressLayoutRunner(
          view,
          addressDiffVisualHelper
      )
    }
  }
}
