package com.squareup.ui.market.modal

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.View

/**
 * Runs one dialog placed next to an anchor view. The subclass sets [decorView] (the dialog's root)
 * before [createDialog], makes the dialog in [doCreateDialog] and places its window in
 * [updateDialogLocation], which runs whenever the anchor moves or is replaced.
 */
abstract class BaseAnchoredMarketDialogRunner<V : View, D : Dialog> {
  /** The root view of the dialog. */
  lateinit var decorView: V

  /** Called when the dialog asks to be dismissed. */
  var onDismiss: () -> Unit = {}

  /** The view shown inside [decorView]. */
  abstract var contentView: View

  private var dialog: D? = null

  /** True when [anchorView] is set and attached, so [anchorLocation] holds its bounds. */
  var hasAnchorLocation: Boolean = false
    private set

  /** The anchor's bounds in screen coordinates; read only while [hasAnchorLocation]. */
  val anchorLocation: Rect = Rect()

  private val anchorLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    maybeUpdateDialogLocation()
  }

  /** The view the dialog is placed against; null places it on its own. */
  var anchorView: View? = null
    set(value) {
      if (field === value) return
      field?.removeOnLayoutChangeListener(anchorLayoutListener)
      field = value
      value?.addOnLayoutChangeListener(anchorLayoutListener)
      maybeUpdateDialogLocation()
    }

  /** Makes the dialog and places it; the caller shows it. */
  fun createDialog(context: Context): D {
    val newDialog = doCreateDialog(context) { onDismiss() }
    newDialog.setOnShowListener { maybeUpdateDialogLocation() }
    newDialog.setOnDismissListener {
      if (dialog === newDialog) {
        dialog = null
        anchorView = null
      }
    }
    dialog = newDialog
    maybeUpdateDialogLocation()
    return newDialog
  }

  protected abstract fun doCreateDialog(
    context: Context,
    onDismiss: () -> Unit
  ): D

  protected abstract fun updateDialogLocation(dialog: D)

  /** Places the dialog again from the anchor's current bounds, when there is a dialog. */
  fun maybeUpdateDialogLocation() {
    val current = dialog ?: return
    updateAnchorLocation()
    updateDialogLocation(current)
  }

  private fun updateAnchorLocation() {
    val anchor = anchorView
    if (anchor == null || !anchor.isAttachedToWindow) {
      hasAnchorLocation = false
      return
    }
    val location = IntArray(2)
    anchor.getLocationOnScreen(location)
    anchorLocation.set(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)
    hasAnchorLocation = true
  }
}
