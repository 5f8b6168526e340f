package com.squareup.ui.orderhub.detail

import android.view.View
import com.squareup.container.DropDownContainer
import com.squareup.marin.widgets.MarinVerticalCaretView

/**
 * Callback Listener to animate the drop down arrow when the filter drop down is opening and
 * closing.
 */
internal class DropDownArrowListener(
  private val dropDownArrow: MarinVerticalCaretView
) : DropDownContainer.DropDownListenerAdapter() {
  /**
   * The arrow turns up while the drop down opens and back down while it hides.
   */
  override fun onDropDownOpening(
    dropDownContentContainer: View
  ) {
    dropDownArrow.animateArrowUp()
  }

  override fun onDropDownHiding(dropDownContentContainer: View) {
    dropDownArrow.animateArrowDown()
  }
}
