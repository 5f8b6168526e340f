package com.squareup.feedback

import com.squareup.ui.main.RegisterTreeKey

/**
 * A scope for any key in the in-app feedback survey or in-app app feedback flow.
 */
abstract class InAppFeedbackScope(
  val parent: AppFeedbackScope
) : RegisterTreeKey() {
  /**
   * Makes each feedback screen a child of AppFeedbackScope, so they share its scoped runner.
   */
  override fun getParentKey(): Any = parent
}
