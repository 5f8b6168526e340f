package com.squareup.ui.internal.utils

import android.view.View

/**
 * Does something once when this view is attached to the view system.
 * This may be immediate if the view is already attached.
 */
public inline fun <V : View> V.doOnceWhenAttached(crossinline block: (V) -> Unit) {
	if (isAttachedToWindow) {
		block(this)
	} else {
		addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View?) {
				// Removed before the block runs, so the block runs only once even if the view is
				// attached again later.
				removeOnAttachStateChangeListener(this)
				block(this@doOnceWhenAttached)
			}

			override fun onViewDetachedFromWindow(v: View?) {}
		})
	}
}
