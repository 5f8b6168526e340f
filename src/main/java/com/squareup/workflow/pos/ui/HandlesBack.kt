package com.squareup.workflow.pos.ui

import android.view.View
import com.squareup.workflow.pos.R

/**
 * A view that handles the back button itself. Views that don't implement this can still be given
 * a back handler through [Helper.setBackHandler].
 */
interface HandlesBack {
  /** Returns true when back was handled here. */
  fun onBackPressed(): Boolean

  /** Back handlers kept on any view, and the dispatch of back to a view. */
  object Helper {
    /** Back on [view] runs [handler] and counts as handled. */
    @JvmStatic fun setBackHandler(
      view: View,
      handler: Runnable
    ) {
      view.setTag(R.id.back_handler, { handler.run(); true })
    }

    /** Back on [view] runs [handler], which says whether it handled back. */
    @JvmStatic fun setConditionalBackHandler(
      view: View,
      handler: () -> Boolean
    ) {
      view.setTag(R.id.back_handler, handler)
    }

    @JvmStatic @JvmName("setConditionalBackHandlerOn")
    fun View.setConditionalBackHandler(handler: () -> Boolean) =
      setConditionalBackHandler(this, handler)

    /**
     * Sends back to [view]: a view that [HandlesBack] answers itself, otherwise the handler set on
     * it is asked. A null view, or one with neither, does not handle back.
     */
    @JvmStatic fun onBackPressed(view: View?): Boolean {
      if (view == null) return false
      if (view is HandlesBack) return view.onBackPressed()
      @Suppress("UNCHECKED_CAST")
      val handler = view.getTag(R.id.back_handler) as (() -> Boolean)? ?: return false
      return handler()
    }

    @JvmStatic @JvmName("onBackPressedOn")
    fun View?.onBackPressed(): Boolean = onBackPressed(this)
  }
}
