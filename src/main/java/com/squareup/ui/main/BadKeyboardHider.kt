package com.squareup.ui.main

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * Hides the soft keyboard of the main activity's content view, for flows (a card swiped or dipped)
 * that take the screen away from whatever field had it up. The content view is taken and dropped
 * as it comes and goes.
 */
@SingleIn(ActivityScope::class)
class BadKeyboardHider @Inject constructor() {
  private var view: View? = null

  fun takeView(view: View) {
    this.view = view
  }

  fun dropView(view: View) {
    if (this.view === view) this.view = null
  }

  /** Hides the keyboard, if it is up over the content view; does nothing without one. */
  fun hideSoftKeyboard() {
    val view = view ?: return
    val focused = view.findFocus() ?: view
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(focused.windowToken, 0)
  }
}
