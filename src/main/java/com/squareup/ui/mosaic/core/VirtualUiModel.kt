package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout

/**
 * A model with no look of its own that holds one [subModel] (the one added last) and adds
 * behaviour around it, such as dialogs.
 */
abstract class VirtualUiModel<P> : UiModel<P>(), UiModelContext<Unit>, LateLocals {
  override var locals: Locals = Locals.EMPTY

  abstract var subModel: UiModel<Unit>?

  override fun createParams() = Unit

  override fun children(): Sequence<UiModel<*>> = listOfNotNull(subModel).asSequence()
}

/**
 * The ref of a [VirtualUiModel]: its view holds the view of the sub model, updated in place where
 * the sub model's ref takes it. [onDetached] is called when the view leaves its window.
 */
abstract class VirtualViewRef<M : VirtualUiModel<*>>(
  private val context: Context
) : ViewRef<M, View>() {
  private val container = FrameLayout(context).apply {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(view: View) = Unit

      override fun onViewDetachedFromWindow(view: View) = onDetached(view)
    })
  }

  private var subRef: ViewRef<*, *>? = null

  override val androidView: View
    get() = container

  override val children: Sequence<ViewRef<*, *>>
    get() = listOfNotNull(subRef).asSequence()

  override fun doBind(oldModel: M?, newModel: M) {
    val sub = newModel.subModel
    if (sub == null) {
      container.removeAllViews()
      subRef = null
      return
    }
    subRef = subRef.updateOrReplace(context, sub) { oldView, newView ->
      if (oldView != null) container.removeView(oldView)
      (newView.parent as? android.view.ViewGroup)?.removeView(newView)
      container.addView(newView)
    }
  }

  /** Called when the view is detached from its window. */
  open fun onDetached(view: View) = Unit

  override fun saveInstanceState(): Parcelable = subRef?.saveInstanceState() ?: Bundle.EMPTY

  override fun restoreInstanceState(parcelable: Parcelable) {
    subRef?.restoreInstanceState(parcelable)
  }
}
