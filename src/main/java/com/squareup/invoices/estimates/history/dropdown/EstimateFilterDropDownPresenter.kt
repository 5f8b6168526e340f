/*
 * Presenter, one per estimate history scope, that passes toggle and close requests to the filter
 * dropdown view and ignores them while no view is attached.
 */
package com.squareup.invoices.estimates.history.dropdown

import android.os.Bundle
import com.squareup.container.DropDownContainer
import com.squareup.dagger.SingleIn
import com.squareup.invoices.estimates.history.EstimateHistoryScreen
import javax.inject.Inject
import mortar.ViewPresenter

@SingleIn(EstimateHistoryScreen::class)
class EstimateFilterDropDownPresenter @Inject constructor() : ViewPresenter<EstimateFilterDropDownView>() {
  private var dropDownListener: DropDownContainer.DropDownListener? = null

  /**
   * Replays any listener that was stored while no view was attached.
   */
  override fun onLoad(savedInstanceState: Bundle?) {
    dropDownListener?.let { setDropDownListener(it) }
  }

  private fun setDropDownListener(dropDownListener: DropDownContainer.DropDownListener) {
    if (hasView()) {
      view.setDropDownListener(dropDownListener)
    } else {
      this.dropDownListener = dropDownListener
    }
  }

  fun toggle() {
    if (!hasView()) return
    with(view) { toggleDropDown() }
  }

  fun close() {
    if (!hasView()) return
    // Closes only when the dropdown is visible, so repeated close calls do nothing.
    with(view) { if (isDropDownVisible) closeDropDown() }
  }
}
