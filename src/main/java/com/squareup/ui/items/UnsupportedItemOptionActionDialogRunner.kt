/*
 * Shows edit-item error dialogs about unsupported item option actions by changing the Flow
 * history, with one instance per EditItemScope. The add-option dialog is pushed forward on top of
 * the current history. The two disabled-variation dialogs first pop the history back to
 * EditItemMainScreen and then push the dialog there.
 */
package com.squareup.ui.items

import com.squareup.container.goToDialogScreen
import com.squareup.container.popUntil
import com.squareup.dagger.SingleIn
import com.squareup.ui.items.option.UnsupportedAddItemOptionsWithMultiFlatVariationsDialogScreen
import com.squareup.ui.items.option.UnsupportedAddVariationWithOptionsAndLocallyDisabledVariationsDialog
import com.squareup.ui.items.option.UnsupportedEditItemOptionsWithDisabledVariationsDialogScreen
import flow.Direction
import flow.Flow
import javax.inject.Inject

@SingleIn(EditItemScope::class)
internal class UnsupportedItemOptionActionDialogRunner @Inject constructor(
  private val flow: Flow,
) {

  fun showUnsupportedAddOptionWithMultipleFlatVariationsDialog() {
    flow.goToDialogScreen(
      UnsupportedAddItemOptionsWithMultiFlatVariationsDialogScreen(),
      Direction.FORWARD
    )
  }

  /**
   * Pops back to [EditItemMainScreen] and shows the error dialog.
   */
  fun showUnsupportedEditOptionWithLocallyDisabledVariationsDialog() {
    // Rebuilding the history removes every screen above EditItemMainScreen, so the dialog sits
    // directly over the main edit screen rather than over whatever screen was opened from it.
    flow.history.buildUpon().apply {
      popUntil(EditItemMainScreen::class.java)
      push(UnsupportedEditItemOptionsWithDisabledVariationsDialogScreen())
    }.build().also { history -> flow.setHistory(history, Direction.FORWARD) }
  }

  fun showUnsupportedAddVariationWithOptionsAndLocallyDisabledVariationDialog() {
    flow.history.buildUpon().apply {
      // Pop back to the edit item screen and show the error dialog.
      popUntil(EditItemMainScreen::class.java)
      push(UnsupportedAddVariationWithOptionsAndLocallyDisabledVariationsDialog())
    }.build().also { history -> flow.setHistory(history, Direction.FORWARD) }
  }
}
