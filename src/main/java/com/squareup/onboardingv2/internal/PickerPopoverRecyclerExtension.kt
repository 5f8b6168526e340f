/*
 * Runs a caller's receiver lambda, typed for any BlueprintContext, on the LinearBlock-params
 * context that extend supplies, with no changes to it.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock

internal class PickerPopoverRecyclerExtension(
  private val recyclerBlock: BlueprintContext<*>.() -> Unit
) : Function1<BlueprintContext<LinearBlock.Params>, Unit> {
  override fun invoke(context: BlueprintContext<LinearBlock.Params>) {
    context.recyclerBlock()
  }
}
