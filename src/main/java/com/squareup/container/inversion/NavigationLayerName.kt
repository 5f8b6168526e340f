package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * The name of the navigation layer (see [DefinesNavigationLayer]) that a view is shown in, which
 * navigation logs name; views outside any named layer are in the body.
 */
object NavigationLayerName : ViewEnvironmentKey<String>(String::class) {
  override val default: String = "BODY"
}
