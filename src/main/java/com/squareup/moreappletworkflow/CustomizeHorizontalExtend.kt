/*
 * Extension for a horizontal block's linear layout params that does nothing, so the block keeps
 * its default params.
 */
package com.squareup.moreappletworkflow

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock

internal object CustomizeHorizontalExtend : (@JvmSuppressWildcards BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(blueprint: BlueprintContext<LinearBlock.Params>) {
    // Leaves the block's layout params unchanged.
  }
}
