package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.View
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.ui.HandlesBack

/**
 * What a Mosaic screen's update block builds its models in: the [UiModelContext] of the root's
 * update, plus the [root] view, on which [backHandler] handles back.
 */
class MosaicBindingContext(
  val root: View,
  private val uiModelContext: UiModelContext<out Unit>
) : UiModelContext<Unit> by @Suppress("UNCHECKED_CAST") (uiModelContext as UiModelContext<Unit>) {

  /** Run when back is pressed on the screen; null leaves back unhandled there. */
  var backHandler: (() -> Unit)? = null
    @JvmName("updateBackHandler")
    set(value) {
      field = value
      if (value == null) {
        HandlesBack.Helper.setConditionalBackHandler(root) { false }
      } else {
        HandlesBack.Helper.setBackHandler(root, Runnable { value() })
      }
    }

  /** The root view's context, for the strings and resources the models read. */
  val context: Context
    get() = root.context

  /** Sets [backHandler]. */
  fun setBackHandler(handler: (() -> Unit)?) {
    backHandler = handler
  }
}
