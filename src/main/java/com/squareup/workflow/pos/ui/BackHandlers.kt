package com.squareup.workflow.pos.ui

import android.view.View
import com.squareup.workflow.pos.R

/**
 * Back on this view runs [handler] and counts as handled; a null handler removes it, so back goes
 * unhandled here.
 */
fun View.setBackHandler(handler: (() -> Unit)?) {
  setTag(R.id.back_handler, handler?.let { { it(); true } })
}

/** Back on [view] runs [handler] and counts as handled. */
@JvmName("setBackHandlerOf")
fun setBackHandler(view: View, handler: () -> Unit) = view.setBackHandler(handler)
