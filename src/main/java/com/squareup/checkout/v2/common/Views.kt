/*
 * Extension helpers for views: two pass a back press on to child views until one handles it, and
 * one runs an action a single time after the next layout.
 */
package com.squareup.checkout.v2.common

import android.view.View
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.squareup.workflow.pos.ui.HandlesBack.Helper.onBackPressed
import com.squareup.workflow.pos.ui.HandlesBack.Helper.setConditionalBackHandler
import com.squareup.workflow1.ui.WorkflowViewStub

fun View.setBackHandlerForwardsTo(forwardToChildren: ViewPager2) {
  // Stops at the first child that handles back, and reports false if none did.
  setConditionalBackHandler { forwardToChildren.children.any { it.onBackPressed() } }
}

fun View.setBackHandlerForwardsTo(vararg forwardToStubs: WorkflowViewStub) {
  setConditionalBackHandler { forwardToStubs.any { it.actual.onBackPressed() } }
}

fun View.postOnNextLayout(action: View.() -> Unit) {
  addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
    override fun onLayoutChange(
      view: View,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      oldLeft: Int,
      oldTop: Int,
      oldRight: Int,
      oldBottom: Int
    ) {
      // Removing itself first makes the listener fire only once; post runs the action after the
      // current layout pass.
      view.removeOnLayoutChangeListener(this)
      post { this@postOnNextLayout.action() }
    }
  })
}
