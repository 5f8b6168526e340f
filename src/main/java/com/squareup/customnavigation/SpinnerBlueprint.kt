/*
 * Places SpinnerCenter in a center block of the given linear-block context; the object holds no
 * state, so one instance serves every use.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center

/** Centers a large inverse spinner. */
internal object SpinnerBlueprint : (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(extendContent: BlueprintContext<LinearBlock.Params>) {
    extendContent.center(
      block = SpinnerCenter
    )
  }
}
