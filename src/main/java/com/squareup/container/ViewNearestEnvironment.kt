@file:JvmName("ViewNearestEnvironment")

package com.squareup.container

import android.view.View
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.environment

/**
 * Returns the [ViewEnvironment] stored on this [View] or its nearest
 * ancestor. Fails if none is found.
 */
fun View.nearestEnvironment(): ViewEnvironment {
  var ancestor: View? = this
  while (true) {
    ancestor!!.environment
        ?.let { return it }
    // Casting the parent to View throws once the walk passes the root, so a missing environment
    // fails here.
    ancestor = ancestor.parent as View
  }
}
