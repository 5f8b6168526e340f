/*
 * Adds the closed-lock vector icon as an image inside a centered block of a linear layout, for the
 * secured footer.
 */
package com.squareup.onboardingv2.internal

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.simple

/**
 * Adds the closed lock icon of the "secured" footer.
 */
internal object SecureLockIconBlock : (CenterBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(extend: CenterBlock<LinearBlock.Params>) {
    // The cast lets the image be created and added here. At runtime only the UiModelContext type
    // is checked, not its params type, and a block of any other type throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val context = extend as UiModelContext<MosaicUpdateContext.MosaicItemParams>
    val model = ImageUiModel(context.createParams())
    model.simple(com.squareup.vectoricons.R.drawable.ui_lock_closed_stroked_16)
    context.add(model)
  }
}
