package com.squareup.ui.market.ui.toasts

import android.app.Dialog
import android.content.Context
import com.squareup.ui.market.core.components.toasts.BaseToastService
import com.squareup.ui.market.core.components.toasts.Toast
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

/**
 * Coordinates the display of [Toast]s.
 *
 * Each toast is displayed as the content view of its own Dialog, anchored just above the previous one.
 */
internal class ToastServiceImpl(
  private val context: Context
) : BaseToastService() {
  /**
   * toastViewRefs, runners and dialogs are parallel lists. Index i in each belongs to the same
   * toast, in display order.
   */
  private val myLocals: Locals = Locals.EMPTY.withEntry(MarketContext.BASE)
  private val toastViewRefs = mutableListOf<ViewRef<*, *>>()
  private val runners = mutableListOf<ToastDialogRunner>()
  private val dialogs = mutableListOf<Dialog>()

  private fun convertToModel(toast: Toast, requestAccessibilityFocusWhenReady: Boolean): UiModel<*> {
    return OneUiModelContext(myLocals) { Unit }
      .apply {
        marketTheme {
          toastModel(toast, requestAccessibilityFocusWhenReady) {
            // Dismiss by toastId, since a toast's index shifts as others are removed.
            onDismiss = { this@ToastServiceImpl.dismiss(toast.toastId) }
          }
        }
      }
      .model
  }

  override fun onCreate(index: Int, toast: Toast) {
    // Accessibility focus is requested only at creation. Rebinding in onUpdate does not ask again.
    val model = convertToModel(toast, requestAccessibilityFocusWhenReady = true)
    val viewRef = model.toView(context)
    toastViewRefs.add(viewRef)

    val runner = ToastDialogRunner(context)
    runner.contentView = viewRef.androidView
    // If we have a previous dialog, set it as our anchor so we appear just above it.
    runners.lastOrNull()?.decorView?.let { runner.anchorView = it }
    val dialog = runner.createDialog(context)
    dialogs.add(dialog)

    // Added after the anchor is chosen, so lastOrNull above was still the previous toast.
    runners.add(runner)

    // Since our new dialog is now last, update anchor locations since things can move around.
    updateAnchorLocations()

    // Shown only after anchors are set, so the first position uses the right anchor.
    dialog.show()
  }

  override fun onUpdate(index: Int, oldToast: Toast, newToast: Toast) {
    val model = convertToModel(newToast, requestAccessibilityFocusWhenReady = false)
    toastViewRefs[index].castAndBind(model)
  }

  /**
   * Remove from all three lists at the same index to keep them aligned.
   */
  override fun onRemove(index: Int) {
    toastViewRefs.removeAt(index)
    runners.removeAt(index)

    val dialog = dialogs.removeAt(index)
    dialog.dismiss()

    updateAnchorLocations()
  }

  /**
   * Call after modifying the order of toasts to correctly update anchor locations.
   */
  private fun updateAnchorLocations() {
    var previousRunner: ToastDialogRunner? = null
    for (runner in runners) {
      // The first runner gets no anchor and sits above the bottom of the usable area. Each later
      // one anchors to the toast before it.
      runner.anchorView = previousRunner?.decorView
      previousRunner = runner
    }
  }
}
