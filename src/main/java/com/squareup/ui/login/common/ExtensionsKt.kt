/*
 * Runs the given content inside a horizontal block of the blueprint, adding no other layout
 * setting of its own.
 */
package com.squareup.ui.login.common

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.horizontal

fun <P> BlueprintContext<P>.leftAligned(contentBlock: HorizontalBlock<P>.() -> Unit) {
  horizontal {
    contentBlock()
  }
}
