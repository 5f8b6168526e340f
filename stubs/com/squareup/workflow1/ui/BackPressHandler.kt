// Stand-in for the workflow UI library (com.squareup.workflow1.ui): back press handlers set on
// views, run by the OnBackPressedDispatcher of the view's context
// (its activity).
package com.squareup.workflow1.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner

/** Run when the back button is pressed. */
typealias BackPressHandler = () -> Unit

/**
 * Sets [onBack] to handle back presses while this view is attached to a window, taking the place
 * of any handler set before; null removes it. Of the views with handlers, the one attached last
 * handles a press.
 */
fun View.setBackPressedHandler(onBack: BackPressHandler?) {
  val registered = getTag(BACK_HANDLER_TAG) as? BackHandlerRegistration
  if (registered != null && onBack != null) {
    registered.onBack = onBack
    return
  }
  registered?.release()
  setTag(BACK_HANDLER_TAG, onBack?.let { BackHandlerRegistration(this, it) })
}

private class BackHandlerRegistration(
  private val view: View,
  var onBack: BackPressHandler
) : View.OnAttachStateChangeListener {

  private val callback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBack()
  }

  init {
    view.addOnAttachStateChangeListener(this)
    if (view.isAttachedToWindow) onViewAttachedToWindow(view)
  }

  override fun onViewAttachedToWindow(v: View) {
    callback.remove()
    view.context.onBackPressedDispatcherOwnerOrNull()?.onBackPressedDispatcher?.addCallback(callback)
  }

  override fun onViewDetachedFromWindow(v: View) = callback.remove()

  fun release() {
    view.removeOnAttachStateChangeListener(this)
    callback.remove()
  }
}

private fun Context.onBackPressedDispatcherOwnerOrNull(): OnBackPressedDispatcherOwner? =
  generateSequence(this) { (it as? ContextWrapper)?.baseContext }
    .firstNotNullOfOrNull { it as? OnBackPressedDispatcherOwner }

// A key in the range of application ids, which View.setTag requires; no resource has it.
private const val BACK_HANDLER_TAG = 0x7fff0003
