package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

/**
 * Use this as the root [android.view.View] of your Mosaic application. Always set an id!
 *
 * To update, simply call [update] with a block that creates a [UiModel] that you want to display.
 */
class Root @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  private val locals: Locals = Locals.EMPTY
) : FrameLayout(context, attrs) {
  private var model: UiModel<Unit>? = null
  private var pendingState: Parcelable? = null
  var viewRef: ViewRef<*, *>? = null
  private var androidView: View? = null

  fun update(
    locals: Locals = this.locals,
    block: UiModelContext<Unit>.() -> Unit
  ) {
    // Only the last model that block adds is kept.
    val context = OneUiModelContext(locals) {}.apply(block)
    val model = context.model
    requireNotNull(model) { "Expected block to provide exactly one model, but none was provided." }
    // The tree is checked before any binding or view swapping happens.
    checkTree(model)
    val viewRef = this.viewRef
    // Binding in place keeps the current View attached. Otherwise the old View is removed before
    // the new one is added, so Root holds one child.
    if (viewRef != null && viewRef.canAccept(model)) {
      viewRef.castAndBind(model)
    } else {
      this.viewRef = model.toView(this.context).also { newRef ->
        androidView?.also { removeView(it) }

        androidView = newRef.androidView
            // Very important to never add the same `View` instance more than once.
            .also(::addView)

        // State received before this ref existed is applied to the new ref.
        newRef.restorePendingState()
      }
    }
    this.model = model
  }

  /**
   * State is stored under this Root's id, so an id is required. The ref saves its whole subtree as
   * one entry, and children are not dispatched to individually.
   */
  override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
    require(id != View.NO_ID) { "Root object needs an id." }
    viewRef?.saveInstanceState()?.also { container.put(id, it) }
  }

  override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
    require(id != View.NO_ID) { "Root object needs an id." }
    // If no ref exists yet, the state waits until update() creates one.
    pendingState = container[id]
    viewRef?.also { it.restorePendingState() }
  }

  /**
   * Pending state is consumed once, so a later replacement does not restore it again.
   */
  private fun ViewRef<*, *>.restorePendingState() {
    if (pendingState != null) {
      restoreInstanceState(pendingState!!)
    }
    pendingState = null
  }
}
