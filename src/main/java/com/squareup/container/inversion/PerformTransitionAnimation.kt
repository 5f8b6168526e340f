/*
 * View environment flag for transition animations, on unless set otherwise.
 */
package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironmentKey

object PerformTransitionAnimation : ViewEnvironmentKey<Boolean>(Boolean::class) {
  override val default = true
}
