@file:JvmName("PosBackHandlerDispatchers")

package com.squareup.pos.backhandler

import android.view.View
import com.squareup.workflow.pos.ui.HandlesBack

/**
 * While this view is attached, its back handling (a [HandlesBack] view, or the handler set on it
 * with [HandlesBack.Helper.setBackHandler]) is installed in [dispatcher], so that a back press
 * that the dispatcher hands to its current handler reaches this view. The handler goes when the
 * view detaches.
 */
fun View.hookIntoPosBackHandlerDispatcher(dispatcher: PosBackHandlerDispatcher) {
  val view = this
  val handler: () -> Unit = { HandlesBack.Helper.onBackPressed(view) }
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = dispatcher.addHandler(handler)

    override fun onViewDetachedFromWindow(v: View) = dispatcher.removeHandler(handler)
  })
  if (isAttachedToWindow) dispatcher.addHandler(handler)
}

/** As [View.hookIntoPosBackHandlerDispatcher], for [view]. */
@JvmName("hookViewIntoPosBackHandlerDispatcher")
fun hookIntoPosBackHandlerDispatcher(
  view: View,
  dispatcher: PosBackHandlerDispatcher
) = view.hookIntoPosBackHandlerDispatcher(dispatcher)
