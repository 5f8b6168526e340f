package com.squareup.mosaic.components

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * block gets a context for the subtree and the current keyboard visibility.
 */
public fun <P : Any?> UiModelContext<P>.keyboardWatcher(
  block: (subtreeContext: UiModelContext<*>, visible: Boolean) -> Unit,
) {
  add(locals(MosaicKeyboardWatcher.CompositionModel(createParams(), block), locals))
}

/**
 * False when there are no root insets, such as before the view is attached, so an unknown state
 * reads as hidden.
 */
internal fun View.isKeyboardVisible(): Boolean {
  val root = ViewCompat.getRootWindowInsets(this)
  return root != null && root.isVisible(WindowInsetsCompat.Type.ime())
}

/**
 * A "virtual" UiModel, providing the same functionality as the block-based [keyboardWatcher], but
 * without the concreteness of a UiModel and the associated layout/drawing invalidation operations.
 */
public fun <P : Any?> UiModelContext<P>.keyboardWatcher(
  onKeyboardVisibilityChanged: (visible: Boolean) -> Unit,
  block: MosaicKeyboardWatcher.VirtualModel<P>.() -> Unit,
) {
  // block configures the model; visibility changes are reported through
  // onKeyboardVisibilityChanged.
  add(
    locals(MosaicKeyboardWatcher.VirtualModel(
      onKeyboardVisibilityChanged = onKeyboardVisibilityChanged,
      params = createParams()
    ), locals).apply(block)
  )
}
