package com.squareup.container

import android.view.View
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * What a layer of the container does with a back press on its root [View]; the activity puts its
 * own in the environment. Without one, the view is asked to handle back itself.
 */
fun interface RootViewBackPressedHandler {
  fun onBackPressed(view: View)

  companion object : ViewEnvironmentKey<RootViewBackPressedHandler>(RootViewBackPressedHandler::class) {
    override val default: RootViewBackPressedHandler =
      RootViewBackPressedHandler { view -> HandlesBack.Helper.onBackPressed(view) }
  }
}
